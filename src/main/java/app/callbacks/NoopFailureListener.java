package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoopFailureListener implements OnFailureListener {
    public final int action;

    public NoopFailureListener(int action) {
        this.action = action;
    }

    private void ignoreError(Exception exc) {
    }

    private void reportFailure(Exception exc) {
    }

    // Failures are deliberately ignored.
    public final void onFailure(Exception exc) {
    }
}
