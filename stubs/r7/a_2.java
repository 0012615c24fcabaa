// Stand-in for RxJava's ObjectHelper (library internals, compile-only).
package r7;

public class a_2 {

    public static Object a(Object object, String message) {
        return null;
    }
}
