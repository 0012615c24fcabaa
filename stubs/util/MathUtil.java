// Stand-in for the switch map of the PDF library's border-side enum (side codes 1 NONE, 2 TOP, 3 RIGHT, 4 BOTTOM, 5 LEFT).
package util;

public final class MathUtil {
    private MathUtil() {}

    /** The switch case for a side code: TOP 1, RIGHT 2, BOTTOM 3, LEFT 4; NONE and unknown codes match no case. */
    public static int ordinal(int sideCode) {
        return sideCode >= 2 && sideCode <= 5 ? sideCode - 1 : 0;
    }
}
