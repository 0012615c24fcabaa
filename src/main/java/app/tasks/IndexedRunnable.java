package app.tasks;

import app.runnables.RunnableDispatcher;

/**
 * RunnableDispatcher under the name the withdraw retry action posts (kinds 27, 28).
 */
public final class IndexedRunnable extends RunnableDispatcher {
    public IndexedRunnable(Object source, int kind) {
        super(source, kind);
    }
}
