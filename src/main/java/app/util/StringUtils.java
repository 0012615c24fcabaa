package app.util;

/**
 * The same helpers as util.StringUtils, under the name the deposit list uses.
 */
public final class StringUtils extends util.StringUtils {

    public static String appendWithSuffix(StringBuilder builder, long value, String suffix) {
        return concat(builder, value, suffix);
    }
}
