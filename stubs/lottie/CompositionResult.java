// Stand-in for Lottie's LottieResult (library internals, compile-only).
package lottie;

public class CompositionResult {

    public Object value;
}
