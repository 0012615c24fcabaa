// Stand-in for the PDF library's TransparentColor: a colour with an opacity that it sets on a canvas.
package styles;

import com.lowagie.text.pdf.PdfGState;

import paint.Brush;

import render.Canvas;

public class EdgeStyle {
    public final Brush brush;
    public final float transparency;

    public EdgeStyle(Brush brush, float transparency) {
        this.brush = brush;
        this.transparency = transparency;
    }

    /** Sets the opacity for fills (stroke false) or strokes on the canvas; a fully opaque colour sets nothing. */
    public void applyTo(Canvas canvas, boolean stroke) {
        if (transparency < 1f) {
            PdfGState state = new PdfGState();
            if (stroke) {
                state.setStrokeOpacity(transparency);
            } else {
                state.setFillOpacity(transparency);
            }
            canvas.content.setGState(state);
        }
    }
}
