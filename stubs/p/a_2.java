// Stand-in for androidx.arch.core Function (minified p.a_2), under the method name its implementor uses.
package p;

public interface a_2 {
    Object apply_2(Object input);
}
