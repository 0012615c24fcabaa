package requests;

/**
 * app.callbacks.ImageLoadCallback under the name the home screen's card details request uses.
 */
public final class ImageLoadCallback extends app.images.ImageLoadCallback {
    public ImageLoadCallback(Object target, int kind) {
        super(target, kind);
    }
}
