// Stand-in for a default charset holder (library internals, compile-only).
package app.strings;

import java.nio.charset.Charset;

public class Encodings {

    public static Charset DEFAULT;
}
