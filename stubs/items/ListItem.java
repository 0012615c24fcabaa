// Stand-in for the list entry read by pdf.PdfBaseObject.isEmpty (library internals, compile-only).
package items;

public interface ListItem {
    boolean isBlank();
}
