// Stand-in for a charset constant holder (library internal, compile-only).
package text;

import java.nio.charset.Charset;

public class TextCharsets {
    public static Charset DEFAULT;
}
