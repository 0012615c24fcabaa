// Stand-in for the PDF library's renderer: what a layout element turns into when it is placed.
package output;

import com.lowagie.text.Element;

import pdf.PdfProperties;

public interface PdfObject {
    /** Builds the OpenPDF element; inherited properties come from context (the enclosing element or document). */
    Element render(PdfProperties context);
}
