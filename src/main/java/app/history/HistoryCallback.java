package app.history;

/**
 * Holder of the statement screen (target) for KindDispatchRunnable 7, which shows a history array
 * and stops the refresh.
 */
public final class HistoryCallback {
    public final Object target;

    public HistoryCallback(Object target) {
        this.target = target;
    }
}
