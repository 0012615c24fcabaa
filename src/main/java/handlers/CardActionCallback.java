package handlers;

import app.callbacks.ActivityCallback;

/**
 * app.callbacks.ActivityCallback under the name the home screen's freeze request uses.
 */
public final class CardActionCallback extends ActivityCallback {
    public CardActionCallback(Object target, int kind) {
        super(target, kind);
    }
}
