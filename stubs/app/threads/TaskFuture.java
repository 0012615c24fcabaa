// Stand-in for a settable future (library internal, compile-only).
package app.threads;

public class TaskFuture {
    public boolean set(Object value) {
        return false;
    }

    public boolean setException(Throwable error) {
        return false;
    }
}
