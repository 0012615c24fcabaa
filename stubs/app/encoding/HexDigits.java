// Stand-in for okio's hex digit decoder (library internals, compile-only).
package app.encoding;

public class HexDigits {

    public static int decode(char digit) {
        return 0;
    }
}
