// Stand-in for a PDF tokenizer's input with one byte of pushback (library internals, compile-only).
package app.pdf.lexer;

public class PushbackInput {

    public byte pushedBack;

    public boolean hasPushedBack;

    public int read() {
        return 0;
    }
}
