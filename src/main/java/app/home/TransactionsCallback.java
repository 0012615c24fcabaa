package app.home;

/**
 * Holder of the home screen (target) for KindDispatchRunnable 5, which shows a transactions
 * array in its list.
 */
public final class TransactionsCallback {
    public final Object target;

    public TransactionsCallback(Object target) {
        this.target = target;
    }
}
