/*
 * Runtime exception whose message can carry arguments: setArgs stores them, and getMessage passes
 * the stored message and those arguments to MessageFormatter.format, or returns the plain message
 * when there are none.
 */
package app.format;

import java.util.ArrayList;
import java.util.Collections;

import text.MessageFormatter;

public final class FormattedException extends RuntimeException {
    public ArrayList args;

    /**
     * Each call replaces any earlier arguments with a new list; a call with no values leaves an
     * empty list, which getMessage treats like null.
     */
    public final void setArgs(Object... values) {
        this.args = new ArrayList();
        Collections.addAll(this.args, values);
    }

    @Override
    public final String getMessage() {
        Object[] formatArgs;
        ArrayList list = this.args;
        if (list == null || list.size() == 0) {
            return super.getMessage();
        }
        String message = super.getMessage();
        formatArgs = new Object[this.args.size()];
        for (int i = 0; i < this.args.size(); i++) {
            formatArgs[i] = this.args.get(i);
        }
        return MessageFormatter.format(message, formatArgs);
    }

    public FormattedException(String message) {
        super(message);
    }

    public FormattedException(String message, Throwable cause) {
        super(message, cause);
    }
}
