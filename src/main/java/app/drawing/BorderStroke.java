/*
 * Draws one straight segment of a border on a Canvas in a set colour and width. getBorderSide
 * classifies the segment by the signs of its x and y deltas. draw and drawWithRadii pass that
 * result through MathUtil.ordinal, pick one of four cases and offset the two end points by width,
 * widthBefore and widthAfter to get an inner edge, then fill the quadrilateral between the two
 * edges. drawWithRadii first moves the outer end points using line intersections driven by the
 * corner radii. drawCellBorder strokes a single line instead, and equals and hashCode compare and
 * hash colour, width and opacity, caching the hash in a field.
 */
package app.drawing;

import properties.TransparentColor;

import colors.Color;

import util.MathUtil;

import render.Canvas;

public final class BorderStroke {

    /**
     * Cached result of hashCode; zero means not yet computed, so a stroke whose real hash is zero
     * is recomputed on every call.
     */
    public int hash;

    /**
     * Colour and opacity used for every draw call and for equals and hashCode; it must be set
     * before any of them is called, since each reads style.color.
     */
    public TransparentColor style;

    /**
     * Border thickness: the offset from the outer edge to the inner edge in draw and
     * drawWithRadii, and the line width in drawCellBorder.
     */
    public float width;

    /**
     * Always builds the style at full opacity (1.0), so strokes made this way differ in equals
     * only by colour and width.
     */
    public BorderStroke(Color color, float width) {
        style = new TransparentColor(color, 1.0F);
        this.width = width;
    }

    /**
     * Works out which side a border segment lies on from its direction.
     * Falls back to the given side when the direction gives no answer.
     */
    public static int getBorderSide(float x1, float y1, float x2, float y2, int defaultSide) {
        // A delta whose magnitude is at most 0.0005 counts as flat on that axis, so tiny rounding
        // drift between end points does not change the side; for example, deltaY 0.0004 counts as
        // flat.
        float deltaY = y2 - y1;
        boolean yIncreasing;
        boolean yDecreasing;
        if (Math.abs(deltaY) > 0.0005F) {
            yIncreasing = deltaY > 0.0F;
            yDecreasing = deltaY < 0.0F;
        } else {
            yIncreasing = false;
            yDecreasing = false;
        }
        float deltaX = x2 - x1;
        boolean xIncreasing = false;
        boolean xDecreasing;
        if (Math.abs(deltaX) > 0.0005F) {
            xIncreasing = deltaX > 0.0F;
            xDecreasing = deltaX < 0.0F;
        } else {
            xDecreasing = false;
        }
        // Outcomes: x rising with y not rising gives 2; x not rising with y falling gives 3; x
        // falling with y not falling gives 4; both flat gives defaultSide. For example, (0,0) to
        // (10,0) gives 2 and (5,5) to (5,5) gives defaultSide.
        if (xIncreasing) {
            if (!yIncreasing) {
                return 2;
            }
        } else {
            if (yDecreasing) {
                return 3;
            }
            if (xDecreasing) {
                return 4;
            }
            if (!yIncreasing) {
                return defaultSide;
            }
        }
        // Reached when y rises and x rises or is flat; for example, (0,0) to (0,10) gives 5.
        return 5;
    }

    /**
     * Fills the border segment as a quadrilateral; the outer corners are moved
     * to where the inner edge meets the rounded corners.
     */
    public final void drawWithRadii(Canvas canvas, float x1, float y1, float x2, float y2,
            float horizontalRadius1, float verticalRadius1, float horizontalRadius2, float verticalRadius2,
            int defaultSide, float widthBefore, float widthAfter) {
        TransparentColor style = this.style;
        float width = this.width;
        // If the mapped side matches none of the four cases, these stay at zero and the outer
        // points are left unchanged, so the filled shape reaches back to the origin.
        float innerX2 = 0.0F;
        float innerY2 = 0.0F;
        float innerX1 = 0.0F;
        float innerY1 = 0.0F;
        // getBorderSide's code is mapped by MathUtil.ordinal, and only the values 1 to 4 are
        // handled here.
        switch (MathUtil.ordinal(getBorderSide(x1, y1, x2, y2, defaultSide))) {
            case 1: {
                // The inner points are taken from the unshifted x1, y1, x2, y2, so the corner
                // adjustments below move only the outer edge and never the inner one.
                innerX2 = x2 + widthAfter;
                innerY2 = y2 + width;
                innerX1 = x1 - widthBefore;
                innerY1 = y1 + width;
                // Each shift is the corner radius minus the width of the border meeting it on that
                // axis, clamped at zero. For example, horizontalRadius1 10 with widthBefore 2
                // gives 8, and verticalRadius1 5 with width 3 gives 2.
                float horizontalShift1 = Math.max(0.0F, horizontalRadius1 - widthBefore);
                float verticalShift1 = Math.max(0.0F, verticalRadius1 - width);
                float verticalShift2 = Math.max(0.0F, verticalRadius2 - width);
                float horizontalShift2 = Math.max(0.0F, horizontalRadius2 - widthAfter);
                // With the horizontal shift larger, y is moved by the vertical shift and x is
                // solved; in the example above, 8 > 2, so y1 drops by 2 and x1 is recomputed.
                if (horizontalShift1 > verticalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    // fromY is read before y1 is shifted and cornerY after, so the two lines use
                    // the old and the new y respectively; swapping these steps would change the
                    // result.
                    y1 -= verticalShift1;
                    double toY = innerY1;
                    double cornerY = y1;
                    double cornerX = x1 + horizontalShift1;
                    double spanA = toX - fromX;
                    double spanB = cornerX - toX;
                    // Intersects the line from the outer point (fromX, fromY) to the inner point
                    // (toX, toY) with a horizontal line at cornerY; both points of that line share
                    // cornerY, so the first denominator term is zero.
                    x1 = (float) ((spanB * (fromX * toY - fromY * toX) - spanA * (toX * cornerY - cornerY * cornerX))
                            / ((cornerY - cornerY) * spanA - (fromY - toY) * spanB));
                } else if (0.0F != horizontalShift1 && 0.0F != verticalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    x1 += horizontalShift1;
                    double toY = innerY1;
                    double cornerX = x1;
                    double cornerY = y1 - verticalShift1;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    // Here the second line is vertical at cornerX, so the (cornerX - cornerX) term
                    // is zero and only y1 is solved.
                    y1 = (float) (((cornerY * cornerX - fromY * cornerX) * spanA - (fromX * toY - toX * fromY) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                }
                // Same choice for the end corner, using the radii and widthAfter that belong to
                // the second point.
                if (horizontalShift2 > verticalShift2) {
                    double fromX = x2;
                    double fromY = y2;
                    double toX = innerX2;
                    y2 -= verticalShift2;
                    double toY = innerY2;
                    double cornerY = y2;
                    double cornerX = x2 - horizontalShift2;
                    double spanA = toX - fromX;
                    double spanB = cornerX - fromX;
                    x2 = (float) ((spanB * (toY * fromX - fromY * toX) - spanA * (fromX * cornerY - cornerY * cornerX))
                            / ((cornerY - cornerY) * spanA - (fromY - toY) * spanB));
                } else if (0.0F != horizontalShift2 && 0.0F != verticalShift2) {
                    double fromY = y2;
                    double fromX = x2;
                    double toX = innerX2;
                    x2 -= horizontalShift2;
                    double cornerX = x2;
                    double toY = innerY2;
                    double cornerY = y2 - verticalShift2;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    y2 = (float) (((cornerY * cornerX - fromY * cornerX) * spanA - (fromX * toY - toX * fromY) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                }
                break;
            }
            case 2: {
                // In this case the border thickness is added to x and the neighbouring widths move
                // y, the opposite of case 1.
                innerX2 = x2 + width;
                innerY2 = y2 - widthAfter;
                innerX1 = x1 + width;
                innerY1 = y1 + widthBefore;
                float verticalShift1 = Math.max(0.0F, verticalRadius1 - widthBefore);
                float horizontalShift1 = Math.max(0.0F, horizontalRadius1 - width);
                float horizontalShift2 = Math.max(0.0F, horizontalRadius2 - width);
                float verticalShift2 = Math.max(0.0F, verticalRadius2 - widthAfter);
                if (horizontalShift1 > verticalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    y1 -= verticalShift1;
                    double toY = innerY1;
                    double cornerY = y1;
                    double cornerX = x1 - horizontalShift1;
                    double spanA = toX - fromX;
                    double spanB = cornerX - fromX;
                    x1 = (float) ((spanB * (toY * fromX - fromY * toX) - spanA * (fromX * cornerY - cornerY * cornerX))
                            / ((cornerY - cornerY) * spanA - (fromY - toY) * spanB));
                } else if (0.0F != verticalShift1 && 0.0F != horizontalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    double toY = innerY1;
                    x1 -= horizontalShift1;
                    double cornerX = x1;
                    double cornerY = y1 - verticalShift1;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    y1 = (float) (((cornerY * cornerX - cornerX * fromY) * spanA - (toY * fromX - fromY * toX) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                }
                // At this end the test is reversed: the vertical shift must be larger for x2 to
                // move first and y2 to be solved.
                if (verticalShift2 > horizontalShift2) {
                    double fromX = x2;
                    double fromY = y2;
                    double toX = innerX2;
                    x2 -= horizontalShift2;
                    double toY = innerY2;
                    double cornerX = x2;
                    double cornerY = y2 + verticalShift2;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    y2 = (float) (((cornerY * cornerX - fromY * cornerX) * spanA - (fromX * toY - fromY * toX) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                } else if (0.0F != verticalShift2 && 0.0F != horizontalShift2) {
                    double fromY = y2;
                    double toX = innerX2;
                    double fromX = x2;
                    y2 += verticalShift2;
                    double toY = innerY2;
                    double cornerY = y2;
                    double cornerX = x2 - horizontalShift2;
                    // The same horizontal-line intersection as above, with the two spans written
                    // out inline.
                    x2 = (float) (((cornerX - fromX) * (toY * fromX - fromY * toX)
                            - (toX - fromX) * (fromX * cornerY - cornerX * cornerY))
                            / ((cornerY - cornerY) * (toX - fromX) - (fromY - toY) * (cornerX - fromX)));
                }
                break;
            }
            case 3: {
                // Inner points are offset the opposite way from case 1: y drops by width, x2 moves
                // back by widthAfter and x1 forward by widthBefore.
                innerX2 = x2 - widthAfter;
                innerY2 = y2 - width;
                innerX1 = x1 + widthBefore;
                innerY1 = y1 - width;
                float horizontalShift1 = Math.max(0.0F, horizontalRadius1 - widthBefore);
                float verticalShift1 = Math.max(0.0F, verticalRadius1 - width);
                float verticalShift2 = Math.max(0.0F, verticalRadius2 - width);
                float horizontalShift2 = Math.max(0.0F, horizontalRadius2 - widthAfter);
                // The start corner solves y1 when the vertical shift is larger, and otherwise
                // solves x1 when both shifts are nonzero.
                if (verticalShift1 > horizontalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    x1 -= horizontalShift1;
                    double toY = innerY1;
                    double cornerX = x1;
                    double cornerY = y1 + verticalShift1;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    y1 = (float) (((cornerY * cornerX - cornerX * fromY) * spanA - (fromX * toY - toX * fromY) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                } else if (0.0F != horizontalShift1 && 0.0F != verticalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    double toY = innerY1;
                    y1 += verticalShift1;
                    double cornerY = y1;
                    double cornerX = x1 - horizontalShift1;
                    double spanA = toX - fromX;
                    double spanB = cornerX - fromX;
                    x1 = (float) ((spanB * (toY * fromX - fromY * toX) - spanA * (fromX * cornerY - cornerY * cornerX))
                            / ((cornerY - cornerY) * spanA - (fromY - toY) * spanB));
                }
                if (horizontalShift2 > verticalShift2) {
                    double fromX = x2;
                    double fromY = y2;
                    double toX = innerX2;
                    y2 += verticalShift2;
                    double toY = innerY2;
                    double cornerY = y2;
                    double cornerX = x2 + horizontalShift2;
                    x2 = (float) (((cornerX - fromX) * (toY * fromX - fromY * toX)
                            - (toX - fromX) * (fromX * cornerY - cornerX * cornerY))
                            / ((cornerY - cornerY) * (toX - fromX) - (fromY - toY) * (cornerX - fromX)));
                } else if (0.0F != horizontalShift2 && 0.0F != verticalShift2) {
                    double fromY = y2;
                    double toX = innerX2;
                    double fromX = x2;
                    x2 += horizontalShift2;
                    double toY = innerY2;
                    double cornerX = x2;
                    double cornerY = y2 + verticalShift2;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    y2 = (float) (((cornerY * cornerX - fromY * cornerX) * spanA - (fromX * toY - toX * fromY) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                }
                break;
            }
            case 4: {
                // Inner points are offset the opposite way from case 2: x drops by width, y2 rises
                // by widthAfter and y1 drops by widthBefore.
                innerX2 = x2 - width;
                innerY2 = y2 + widthAfter;
                innerX1 = x1 - width;
                innerY1 = y1 - widthBefore;
                float verticalShift1 = Math.max(0.0F, verticalRadius1 - widthBefore);
                float horizontalShift1 = Math.max(0.0F, horizontalRadius1 - width);
                float horizontalShift2 = Math.max(0.0F, horizontalRadius2 - width);
                float verticalShift2 = Math.max(0.0F, verticalRadius2 - widthAfter);
                if (horizontalShift1 > verticalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    y1 += verticalShift1;
                    double toY = innerY1;
                    double cornerY = y1;
                    double cornerX = x1 + horizontalShift1;
                    double spanA = toX - fromX;
                    double spanB = cornerX - fromX;
                    x1 = (float) ((spanB * (toY * fromX - toX * fromY) - spanA * (fromX * cornerY - cornerY * cornerX))
                            / ((cornerY - cornerY) * spanA - (fromY - toY) * spanB));
                } else if (0.0F != verticalShift1 && 0.0F != horizontalShift1) {
                    double fromX = x1;
                    double fromY = y1;
                    double toX = innerX1;
                    x1 += horizontalShift1;
                    double toY = innerY1;
                    double cornerX = x1;
                    double cornerY = y1 + verticalShift1;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    y1 = (float) (((cornerY * cornerX - cornerX * fromY) * spanA - (fromX * toY - toX * fromY) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                }
                if (verticalShift2 > horizontalShift2) {
                    double fromX = x2;
                    double fromY = y2;
                    double toX = innerX2;
                    x2 += horizontalShift2;
                    double toY = innerY2;
                    double cornerX = x2;
                    double cornerY = y2 - verticalShift2;
                    double spanA = fromY - toY;
                    double spanB = fromY - cornerY;
                    y2 = (float) (((cornerY * cornerX - fromY * cornerX) * spanA - (fromX * toY - toX * fromY) * spanB)
                            / ((toX - fromX) * spanB - (cornerX - cornerX) * spanA));
                } else if (0.0F != verticalShift2 && 0.0F != horizontalShift2) {
                    double fromY = y2;
                    double toX = innerX2;
                    double fromX = x2;
                    y2 -= verticalShift2;
                    double toY = innerY2;
                    double cornerY = y2;
                    double cornerX = x2 + horizontalShift2;
                    double spanA = toX - fromX;
                    double spanB = cornerX - fromX;
                    x2 = (float) ((spanB * (toY * fromX - fromY * toX) - spanA * (fromX * cornerY - cornerX * cornerY))
                            / ((cornerY - cornerY) * spanA - (fromY - toY) * spanB));
                }
                break;
            }
        }
        // The state is saved so the colour settings apply only to this fill. The path runs outer
        // start, outer end, inner end, inner start and back to the start.
        canvas.saveState();
        canvas.setColor(style.color, true);
        style.applyTo(canvas, false);
        double startX = x1;
        double startY = y1;
        canvas.moveTo(startX, startY);
        canvas.lineTo(x2, y2);
        canvas.lineTo(innerX2, innerY2);
        canvas.lineTo(innerX1, innerY1);
        canvas.lineTo(startX, startY);
        // The fill operator bytes go straight into the content stream, so they must follow the
        // closed path and come before restoreState.
        canvas.contentStream.output.writeBytes(Canvas.FILL_OPERATOR);
        canvas.restoreState();
    }

    /**
     * Like drawWithRadii without any corner adjustment. In case 1, with (0,0) to (100,0), width 3,
     * widthBefore 2 and widthAfter 4, the filled corners are (0,0), (100,0), (104,3) and (-2,3).
     */
    public final void draw(Canvas canvas, float x1, float y1, float x2, float y2, int defaultSide,
            float widthBefore, float widthAfter) {
        TransparentColor style = this.style;
        float width = this.width;
        float innerX2;
        float innerX1;
        float innerY2;
        float innerY1;
        switch (MathUtil.ordinal(getBorderSide(x1, y1, x2, y2, defaultSide))) {
            case 1:
                innerX2 = x2 + widthAfter;
                innerY2 = y2 + width;
                innerX1 = x1 - widthBefore;
                innerY1 = width + y1;
                break;
            case 2:
                innerX2 = x2 + width;
                innerY2 = y2 - widthAfter;
                innerX1 = width + x1;
                innerY1 = widthBefore + y1;
                break;
            case 3:
                innerX2 = x2 - widthAfter;
                innerY2 = y2 - width;
                innerX1 = widthBefore + x1;
                innerY1 = y1 - width;
                break;
            case 4:
                innerX2 = x2 - width;
                innerY2 = widthAfter + y2;
                innerX1 = x1 - width;
                innerY1 = y1 - widthBefore;
                break;
            // Any other mapped side leaves all four inner coordinates at zero.
            default:
                innerX2 = 0.0F;
                innerX1 = 0.0F;
                innerY2 = 0.0F;
                innerY1 = 0.0F;
                break;
        }
        canvas.saveState();
        canvas.setColor(style.color, true);
        style.applyTo(canvas, false);
        double startX = x1;
        double startY = y1;
        canvas.moveTo(startX, startY);
        canvas.lineTo(x2, y2);
        canvas.lineTo(innerX2, innerY2);
        canvas.lineTo(innerX1, innerY1);
        canvas.lineTo(startX, startY);
        canvas.contentStream.output.writeBytes(Canvas.FILL_OPERATOR);
        canvas.restoreState();
    }

    /**
     * Strokes a single line of this width between the two points, with no inner edge and no use of
     * neighbouring widths.
     */
    public final void drawCellBorder(Canvas canvas, float x1, float y1, float x2, float y2) {
        canvas.saveState();
        TransparentColor style = this.style;
        // The flag values are the reverse of those used by the fill methods, so this call paints
        // the stroke where they paint the fill.
        canvas.setColor(style.color, false);
        style.applyTo(canvas, true);
        canvas.setLineWidth(width);
        canvas.moveTo(x1, y1);
        canvas.lineTo(x2, y2);
        canvas.contentStream.output.writeBytes(Canvas.STROKE_OPERATOR);
        canvas.restoreState();
    }

    public final float getWidth() {
        return width;
    }

    @Override
    public final boolean equals(Object other) {
        TransparentColor style = this.style;
        // Equality uses colour, exact float width and opacity. hashCode reads only those same
        // fields, so equal strokes hash alike.
        if (this == other) {
            return true;
        }
        // A null or non-BorderStroke argument fails instanceof and returns false.
        if (other instanceof BorderStroke) {
            BorderStroke stroke = (BorderStroke) other;
            TransparentColor otherStyle = stroke.style;
            if (otherStyle.color.equals(style.color) && stroke.width == width
                    && otherStyle.opacity == style.opacity) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        TransparentColor style = this.style;
        int hash = this.hash;
        // The hash is built once and stored; style and width must not change after the first call,
        // because the cached value is never refreshed.
        if (hash == 0) {
            // The cast applies to width before multiplying, so the fraction is dropped: widths 2.2
            // and 2.7 both give 62. Opacity is truncated the same way, so 1.0 adds 1.
            int widthPart = (int) width * 31;
            return this.hash = (style.color.hashCode() + widthPart) * 31 + (int) style.opacity;
        }
        return hash;
    }

    /**
     * Leaves style null and width zero; style must be assigned before any draw, equals or hashCode
     * call.
     */
    public BorderStroke() {}
}
