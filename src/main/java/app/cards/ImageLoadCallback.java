package app.cards;

/**
 * app.callbacks.ImageLoadCallback under the name KindDispatchRunnable 4 reads it by.
 */
public class ImageLoadCallback extends app.callbacks.ImageLoadCallback {
    public ImageLoadCallback(Object target, int kind) {
        super(target, kind);
    }
}
