// Stand-in for the PDF library's message formatting helper ({0}-style placeholders, JDK MessageFormat).
package text;

import java.text.MessageFormat;
import java.util.Locale;

public final class MessageFormatter {
    private MessageFormatter() {}

    /** Fills {0}, {1}, ... with args; a single quote in the pattern is kept as written. */
    public static String format(String pattern, Object[] args) {
        return new MessageFormat(pattern.replace("'", "''"), Locale.ROOT).format(args);
    }
}
