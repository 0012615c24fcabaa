// Stand-in for a library task context (library internals, compile-only).
package app.tasks;

public class TaskContext {
}
