// Stand-in for a PDF tokenizer's parsed object (library internals, compile-only).
package app.pdf;

public class PdfObject {

    public int type;

    public Object value;

    public PdfObject(int type, Object value) {
    }
}
