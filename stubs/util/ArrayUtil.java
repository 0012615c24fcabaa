// Stand-in for BouncyCastle's array helpers under their renamed name; hands on to org.bouncycastle.util.Arrays.
package util;

import org.bouncycastle.util.Arrays;

public final class ArrayUtil {
    private ArrayUtil() {}

    public static int hashMatrix(short[][] matrix) {
        return Arrays.hashCode(matrix);
    }

    public static int hashVector(short[] vector) {
        return Arrays.hashCode(vector);
    }

    public static int hashInts(int[] values) {
        return Arrays.hashCode(values);
    }

    public static short[] copyOf(short[] vector) {
        return Arrays.clone(vector);
    }
}
