package app.listeners;

/**
 * app.topup.TopupCallback under the names the card top-up screen uses: onTopupSuccess for
 * onSuccess, onRetry for onError.
 */
public interface TopupCallback extends app.topup.TopupCallback {
    void onTopupSuccess();

    void onRetry(Exception e);

    @Override
    default void onSuccess() {
        onTopupSuccess();
    }

    @Override
    default void onError(Exception e) {
        onRetry(e);
    }
}
