// Stand-in for a minified holder: component container / six-field value holder (library internal, compile-only).
package s;

public class g0_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
