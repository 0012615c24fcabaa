// Stand-in for In-App Messaging's display-callbacks factory (library internal, compile-only).
package b5;

public class j_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
