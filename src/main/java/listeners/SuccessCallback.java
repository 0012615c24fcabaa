package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for writes whose result nothing reads (kind 4: the transfer record written
 * after a send). The result is dropped.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final int kind;

    public SuccessCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // Nothing to do: the screen was already updated when the transaction succeeded.
    }
}
