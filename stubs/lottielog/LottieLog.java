// Stand-in for Lottie's Logger (library internals, compile-only).
package lottielog;

public class LottieLog {

    public static void debug() {
    }

    public static void warning(String message) {
    }
}
