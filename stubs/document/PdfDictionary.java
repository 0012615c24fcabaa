// Stand-in for the PDF library's tagging helper (library internals, compile-only).
package document;

public class PdfDictionary {
}
