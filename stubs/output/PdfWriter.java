// Stand-in for the PDF library's root (document) renderer: places the added elements in the OpenPDF document.
package output;

import filter.ObjectFilter;

import java.util.ArrayList;

import pdf.PdfDocument;

import properties.UnitValue;

public class PdfWriter {
    public final ArrayList deferred = new ArrayList();
    public final ArrayList objects = new ArrayList();
    public final ArrayList streams = new ArrayList();
    public PdfObject catalog;
    public ObjectFilter filter;
    /** Immediate flush: each element is written when it is added rather than when the document closes. */
    public boolean finished;
    private final PdfDocument document;

    /** Opens the page with the document's margins (properties 43 bottom, 44 left, 45 right, 46 top). */
    public PdfWriter(PdfDocument document, boolean immediateFlush) {
        this.document = document;
        this.finished = immediateFlush;
        document.stream.pdf.setMargins(points(getProperty(44)), points(getProperty(45)),
                points(getProperty(46)), points(getProperty(43)));
        document.stream.pdf.open();
    }

    public void register(PdfObject object) {
        if (finished) {
            releaseObject(object);
        } else {
            objects.add(object);
        }
    }

    /** Writes the element into the document. */
    public void releaseObject(PdfObject object) {
        document.stream.pdf.add(object.render(document));
    }

    public void flushPending() {
        releaseObject((PdfObject) deferred.remove(0));
    }

    /** OpenPDF lays out as elements arrive, so nothing is left to flush here. */
    public void finish(boolean closing) {
    }

    /** A property set on the document, else its default. */
    public Object getProperty(int property) {
        return document.has(property) ? document.getValue(property) : document.getProperty(property);
    }

    public static float points(Object value) {
        return value instanceof UnitValue ? ((UnitValue) value).value : ((Number) value).floatValue();
    }
}
