package app.tasks;

import app.runnables.RunnableDispatcher;

/**
 * RunnableDispatcher under the name the deposit retry actions post (kinds 13, 14, 22, 23).
 */
public final class DelayedTask extends RunnableDispatcher {
    public DelayedTask(Object source, int kind) {
        super(source, kind);
    }
}
