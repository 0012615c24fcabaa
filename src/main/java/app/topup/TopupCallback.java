package app.topup;

/**
 * Result of a message sent by MessageSender: onSuccess when the endpoint accepted it, onError with
 * the HTTP status message or the network error otherwise. Called on the main looper
 * (KindDispatchRunnable kinds 11 and 12).
 */
public interface TopupCallback {
    void onSuccess();

    void onError(Exception e);
}
