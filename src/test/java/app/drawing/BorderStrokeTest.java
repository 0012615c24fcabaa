package app.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import colors.DeviceRgb;

import com.lowagie.text.pdf.PdfContentByte;

import org.junit.Test;

import render.Canvas;

public class BorderStrokeTest {
    private final DeviceRgb red = new DeviceRgb(255, 0, 0);

    @Test
    public void sideFollowsTheSegmentDirection() {
        assertEquals(2, BorderStroke.getBorderSide(0, 0, 10, 0, 1));
        assertEquals(3, BorderStroke.getBorderSide(0, 0, 0, -10, 1));
        assertEquals(4, BorderStroke.getBorderSide(10, 0, 0, 0, 1));
        assertEquals(5, BorderStroke.getBorderSide(0, 0, 0, 10, 1));
        assertEquals(7, BorderStroke.getBorderSide(0, 0, 0.0004f, 0, 7));
    }

    @Test
    public void drawFillsTheBorderQuadrilateral() {
        PdfContentByte content = new PdfContentByte(null);
        new BorderStroke(red, 2f).draw(new Canvas(content), 0, 0, 100, 0, 1, 2, 2);
        String ops = content.toString();
        assertTrue(ops, ops.startsWith("q\n1 0 0 rg\n"));
        assertTrue(ops, ops.contains("0 0 m\n100 0 l\n102 2 l\n-2 2 l\n0 0 l\nf\nQ"));
    }

    @Test
    public void drawCellBorderStrokesOneLine() {
        PdfContentByte content = new PdfContentByte(null);
        new BorderStroke(red, 2f).drawCellBorder(new Canvas(content), 0, 0, 100, 0);
        String ops = content.toString();
        assertTrue(ops, ops.contains("1 0 0 RG\n"));
        assertTrue(ops, ops.contains("2 w\n0 0 m\n100 0 l\nS\nQ"));
    }

    @Test
    public void equalityByColourWidthAndOpacity() {
        BorderStroke stroke = new BorderStroke(red, 2f);
        assertEquals(stroke, new BorderStroke(new DeviceRgb(255, 0, 0), 2f));
        assertEquals(stroke.hashCode(), new BorderStroke(red, 2.9f).hashCode());
        assertNotEquals(stroke, new BorderStroke(red, 2.9f));
        assertNotEquals(stroke, new BorderStroke(new DeviceRgb(0, 0, 255), 2f));
    }
}
