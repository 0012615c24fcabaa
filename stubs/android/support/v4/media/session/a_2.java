// Stand-in for the (minified) post-quantum key utilities: short-array equality and short-to-byte narrowing.
package android.support.v4.media.session;

import org.bouncycastle.util.Arrays;

public final class a_2 {
    private a_2() {}

    /** Matrix equality: same row count and every row equal. */
    public static boolean q(short[][] left, short[][] right) {
        if (left.length != right.length) {
            return false;
        }
        boolean equal = true;
        for (int i = 0; i < left.length; i++) {
            equal &= Arrays.areEqual(left[i], right[i]);
        }
        return equal;
    }

    /** Vector equality. */
    public static boolean p(short[] left, short[] right) {
        return Arrays.areEqual(left, right);
    }

    /** Each row narrowed to bytes (the low 8 bits of every element). */
    public static byte[][] k(short[][] matrix) {
        byte[][] out = new byte[matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            out[i] = i(matrix[i]);
        }
        return out;
    }

    /** Each element narrowed to a byte (its low 8 bits). */
    public static byte[] i(short[] vector) {
        byte[] out = new byte[vector.length];
        for (int j = 0; j < vector.length; j++) {
            out[j] = (byte) vector[j];
        }
        return out;
    }
}
