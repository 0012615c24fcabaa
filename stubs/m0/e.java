// Stand-in for AndroidX Insets (minified m0.e): left, top, right, bottom as a, b, c, d.
package m0;

public class e {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public e(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
