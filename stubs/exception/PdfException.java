// Stand-in for the PDF library's PdfException.
package exception;

public class PdfException extends RuntimeException {
    public PdfException(String message) {
        super(message);
    }
}
