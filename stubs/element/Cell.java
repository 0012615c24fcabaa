// Stand-in for the PDF library's table Cell: paragraphs in a box, as an OpenPDF PdfPCell.
package element;

import action.PdfNode;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;

import properties.Background;

public class Cell extends PdfNode<Cell> {
    public final int rowspan;
    public final int colspan;
    public final ArrayList<Paragraph> children = new ArrayList<>();

    public Cell(int rowspan, int colspan) {
        this.rowspan = rowspan;
        this.colspan = colspan;
    }

    public Cell add(Paragraph paragraph) {
        children.add(paragraph);
        return this;
    }

    /** The paragraphs inherit this cell's font, colour and alignment; property 6 gives the background. */
    @Override
    protected Element render() {
        PdfPCell cell = new PdfPCell();
        cell.setRowspan(rowspan);
        cell.setColspan(colspan);
        for (Paragraph child : children) {
            cell.addElement(child.toObject().render(this));
        }
        Background background = (Background) getValue(6);
        if (background != null && background.transparentColor != null) {
            cell.setBackgroundColor(background.transparentColor.color.awtColor);
        }
        return cell;
    }
}
