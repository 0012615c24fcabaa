// Stand-in for the PDF library's Table: header and body cells in columns of given widths, as an OpenPDF PdfPTable.
package element;

import action.ContentAction;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;

import properties.UnitValue;

public class Table extends ContentAction<Table> {
    public final UnitValue[] columnWidths;
    public final ArrayList<Cell> headerCells = new ArrayList<>();

    public Table(UnitValue[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    public Table addHeaderCell(Cell cell) {
        headerCells.add(cell);
        return this;
    }

    public Table addCell(Cell cell) {
        cell.index = entries.size() / columnWidths.length;
        entries.add(cell);
        return this;
    }

    /** Full width, columns in proportion to their widths; the header rows repeat on each page. */
    @Override
    protected Element render() {
        float[] widths = new float[columnWidths.length];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = columnWidths[i].value;
        }
        PdfPTable table = new PdfPTable(widths);
        table.setWidthPercentage(100f);
        table.setHeaderRows((headerCells.size() + widths.length - 1) / widths.length);
        for (Cell cell : headerCells) {
            table.addCell((PdfPCell) cell.toObject().render(this));
        }
        for (Object cell : entries) {
            table.addCell((PdfPCell) ((Cell) cell).toObject().render(this));
        }
        table.completeRow();
        return table;
    }
}
