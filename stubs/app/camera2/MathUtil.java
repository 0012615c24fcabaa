// Stand-in for an R8 enum-ordinal helper (library internal, compile-only).
package app.camera2;

public final class MathUtil {
    private MathUtil() {
    }

    public static int ordinal(int value) {
        return 0;
    }
}
