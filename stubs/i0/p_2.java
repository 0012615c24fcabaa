// Stand-in for AndroidX NotificationCompat.BigTextStyle (minified i0.p_2).
package i0;

public class p_2 {
    /** The big text. */
    public CharSequence c;

    public p_2(int kind) {
    }
}
