package runners;

import app.runnables.RunnableDispatcher;

/**
 * RunnableDispatcher under the name the crypto and card-birr deposit retry actions post (kinds
 * 16, 17, 19, 20).
 */
public final class RetryRunnable extends RunnableDispatcher {
    public RetryRunnable(Object source, int kind) {
        super(source, kind);
    }
}
