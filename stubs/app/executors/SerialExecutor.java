// Stand-in for a serial executor (library internal, compile-only).
package app.executors;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
