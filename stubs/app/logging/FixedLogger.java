// Stand-in for slf4j's no-operation logger (slf4j-api is real) (library internals, compile-only).
package app.logging;

import org.slf4j.helpers.NOPLogger;

public class FixedLogger extends NOPLogger {

    public static final FixedLogger INSTANCE = new FixedLogger();
}
