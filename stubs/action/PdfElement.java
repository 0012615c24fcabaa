// Stand-in for the PDF library's element base: properties kept by pdf.PdfBaseObject, rendered with OpenPDF.
package action;

import colors.DeviceRgb;

import com.lowagie.text.Element;

import java.util.HashMap;

import output.PdfObject;

import pager.PagerHost;

import pdf.PdfBaseObject;
import pdf.PdfProperties;

import properties.TextAlignment;

public abstract class PdfElement<T extends PdfElement<T>> extends PdfBaseObject implements PdfActionBase {
    /** The enclosing element or document that inherited properties come from; set when rendered. */
    public PdfProperties parent;

    protected PdfElement() {
        super(0);
    }

    /** This element's OpenPDF form. */
    protected abstract Element render();

    @Override
    public PdfObject toObject() {
        return context -> {
            parent = context;
            return render();
        };
    }

    /** The property set here, else the one set on (or the default of) the enclosing element or document. */
    public Object resolve(int property) {
        if (has(property)) {
            return getValue(property);
        }
        if (parent instanceof PdfElement) {
            return ((PdfElement) parent).resolve(property);
        }
        return parent.has(property) ? parent.getValue(property) : parent.getProperty(property);
    }

    @Override
    public Object getValue(int property) {
        return ((HashMap) value).get(property);
    }

    public T setTextAlignment(TextAlignment alignment) {
        setAlignment(alignment);
        return (T) this;
    }

    public T setFontColor(DeviceRgb color) {
        setColor(color);
        return (T) this;
    }

    // Members of other classes merged into pdf.PdfBaseObject; an element has none of them.
    @Override
    public void setHorizontalScale(float horizontalScale) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setVerticalScale(float verticalScale) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivated() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDeactivated() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyOptions(PagerHost pagerHost) {
        throw new UnsupportedOperationException();
    }
}
