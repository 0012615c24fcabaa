// Stand-in for the PDF library's TransparentColor: a colour with an opacity that it sets on a canvas.
package properties;

import com.lowagie.text.pdf.PdfGState;

import colors.Color;

import render.Canvas;

public class TransparentColor {
    public final Color color;
    public final float opacity;

    public TransparentColor(Color color, float opacity) {
        this.color = color;
        this.opacity = opacity;
    }

    /** Sets the opacity for fills (stroke false) or strokes on the canvas; a fully opaque colour sets nothing. */
    public void applyTo(Canvas canvas, boolean stroke) {
        if (opacity < 1f) {
            PdfGState state = new PdfGState();
            if (stroke) {
                state.setStrokeOpacity(opacity);
            } else {
                state.setFillOpacity(opacity);
            }
            canvas.content.setGState(state);
        }
    }
}
