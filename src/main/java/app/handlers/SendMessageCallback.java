package app.handlers;

/**
 * app.callbacks.SendMessageCallback under the name the verification submit uses.
 */
public final class SendMessageCallback extends app.callbacks.SendMessageCallback {
    public SendMessageCallback(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
