// Stand-in for AndroidX Insets under its real name (fields left, top, right, bottom); the values are those of m0.e.
package androidx.core.graphics;

public class Insets extends m0.e {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
