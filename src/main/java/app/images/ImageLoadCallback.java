package app.images;

/**
 * app.callbacks.ImageLoadCallback under the name ClickDispatcher 14 (retry) reads it by.
 */
public class ImageLoadCallback extends app.cards.ImageLoadCallback {
    public ImageLoadCallback(Object target, int kind) {
        super(target, kind);
    }
}
