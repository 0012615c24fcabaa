package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import colors.ColorConstants;
import colors.DeviceRgb;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import element.Cell;
import element.Image;
import element.Paragraph;
import element.Table;

import exception.PdfException;

import image.ImageDataFactory;

import java.io.ByteArrayOutputStream;

import layout.Document;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import properties.HorizontalAlignment;
import properties.TextAlignment;
import properties.UnitValue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfDocumentTest {
    private static Cell cell(String text) {
        return new Cell(1, 1).add(new Paragraph(text));
    }

    @Test
    public void statementIsWrittenWithTextTableAndImage() throws Exception {
        Bitmap logo = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.TRANSPARENT);
        logo.setPixel(1, 1, Color.BLACK);
        ByteArrayOutputStream png = new source.ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfDocument pdf = new PdfDocument(new PdfWriter(out));
        Document document = new Document(pdf);
        Image image = new Image(ImageDataFactory.b(png.toByteArray()));
        image.setProperty(77, UnitValue.createPointValue(50));
        image.setProperty(28, HorizontalAlignment.RIGHT);
        document.add(image);
        document.add(new Paragraph("Meridian Trust").setFontSize(18).setBold().setTextAlignment(TextAlignment.RIGHT));
        Table table = new Table(UnitValue.a(new float[] {2, 4, 1}));
        for (String header : new String[] {"Date", "Narrative", "Status"}) {
            table.addHeaderCell(cell(header).setTextAlignment(TextAlignment.CENTER));
        }
        for (int row = 1; row <= 3; row++) {
            table.addCell(cell("2024-05-0" + row));
            table.addCell(cell("Payment " + row));
            table.addCell(cell(row == 2 ? "Failed" : "Success").setFontColor(new DeviceRgb(144, 34, 32)));
        }
        document.add(table);
        document.add(new Paragraph("Footer note").setFontColor(ColorConstants.b).setFontSize(10));
        document.close();

        PdfReader reader = new PdfReader(out.toByteArray());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        for (String expected : new String[] {"Meridian Trust", "Date", "Narrative", "2024-05-01", "Payment 2",
                "Failed", "2024-05-03", "Footer note"}) {
            assertTrue(expected + " in " + text, text.contains(expected));
        }
        PdfDictionary xobjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        int masked = 0;
        for (PdfName name : xobjects.getKeys()) {
            PdfDictionary picture = (PdfDictionary) PdfReader.getPdfObject(xobjects.get(name));
            assertEquals(8, picture.getAsNumber(PdfName.WIDTH).intValue());
            masked += picture.get(PdfName.SMASK) != null ? 1 : 0;
        }
        assertEquals("the logo, its alpha kept as a soft mask", 1, masked);
        assertTrue(pdf.stream.closed);
        try {
            document.add(new Paragraph("late"));
            fail();
        } catch (PdfException e) {
            assertEquals("Document was closed. It is impossible to execute action.", e.getMessage());
        }
    }

    @Test
    public void propertiesAndDefaults() {
        PdfDocument pdf = new PdfDocument(new PdfWriter(new ByteArrayOutputStream()));
        pdf.setProperty(70, TextAlignment.CENTER);
        assertTrue(pdf.has(70));
        assertSame(TextAlignment.CENTER, pdf.getValue(70));
        pdf.removeProperty(70);
        assertFalse(pdf.has(70));
        assertEquals(36f, (Float) pdf.getProperty(45), 0f);
        assertEquals(12f, ((UnitValue) pdf.getProperty(24)).value, 0f);
        assertSame(pdf.getProperty(20), pdf.getProperty(20));
        assertEquals(null, pdf.getValue(24));
    }
}
