// Stand-in for a Kotlin Function1 handed a task result (library internal, compile-only).
package app.tasks;

public interface ResultCallback {
    Object invoke(Object value);
}
