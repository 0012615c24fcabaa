// Stand-in for Crashlytics' stack-trace trimming strategy (library internals, compile-only).
package app.trace;

public interface StackTraceTrimmer {

    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
