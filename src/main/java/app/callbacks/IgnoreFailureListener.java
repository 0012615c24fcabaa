package app.callbacks;

/**
 * Failures are dropped for every index; nothing is logged or shown.
 */
public final class IgnoreFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final int index;

    // Constructor to set the type of listener
    public IgnoreFailureListener(int index) {
        this.index = index;
    }

    private void ignoreError(Exception e) {
    }

    @Override
    public final void onFailure(Exception exc) {
        // Failures are ignored
    }
}
