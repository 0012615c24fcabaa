package util;

import java.util.List;

/**
 * Small string and list helpers shared by the adapters.
 */
public class StringUtils {

    /**
     * Appends the number and the suffix and returns the text, e.g. (builder, 5, " minutes ago")
     * gives "5 minutes ago" for an empty builder.
     */
    public static String concat(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The element at index in the list.
     */
    public static Object elementAt(int index, List list) {
        return list.get(index);
    }
}
