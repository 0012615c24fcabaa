// Stand-in for the PDF library's block element interface (what a layout Document accepts).
package action;

public interface PdfAction extends PdfActionBase {
}
