package app.requests;

/**
 * The card freeze request's callback as CardFreezeUpdater and FreezeFailureToast see it: owner is
 * the home screen. app.callbacks.ActivityCallback is the callback itself.
 */
public abstract class FreezeRequestCallback {
    public Object owner;
}
