// Stand-in for a PDF content tokenizer (library internals, compile-only).
package app.pdf.lexer;

public class PdfLexer {

    public static boolean[] delimiters;

    public int lexerToken;

    public boolean isStringToken;

    public ByteAccumulator buffer;

    public PushbackInput input;

    public static boolean isWhitespace(int ch) {
        return false;
    }

    public static String decodeString(boolean hex, byte[] bytes) {
        return null;
    }

    public String lexerTokenValue() {
        return null;
    }

    public void fail(String message) {
    }
}
