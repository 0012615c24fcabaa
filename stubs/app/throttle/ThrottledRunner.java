// Stand-in for a limited-concurrency executor (library internal, compile-only).
package app.throttle;

public class ThrottledRunner {
    public Object permits;

    public void scheduleNext() {
    }
}
