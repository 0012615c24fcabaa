// Stand-in for the PDF library's split-characters rule (library internals, compile-only; OpenPDF splits lines itself).
package graphics;

public class GraphicsSettings {
}
