// Stand-in for a PDF tokenizer's byte buffer (library internals, compile-only).
package app.pdf.lexer;

public class ByteAccumulator {

    public int length;

    public static int hexValue(int ch) {
        return 0;
    }

    public void append(byte b) {
    }

    public byte[] toByteArray() {
        return null;
    }
}
