// Stand-in for the PDF library's renderer with properties (library internals, compile-only).
package output;

public interface PropertyObject extends PdfObject {
    void setProperty(int property, Object value);
}
