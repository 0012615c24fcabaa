// Stand-in for Firestore's resource-path encoder (library internal, compile-only).
package T5;

public class l_2 {
    public static Object o(String path) {
        return null;
    }

    public static String s(Object path) {
        return null;
    }
}
