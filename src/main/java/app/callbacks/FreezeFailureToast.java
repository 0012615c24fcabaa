/*
 * Runnable for the UI thread that tells the user a card freeze failed. It uses the main screen
 * that owns the freeze callback as the toast context, and both kinds show the same text.
 */
package app.callbacks;

import android.widget.Toast;

import app.requests.FreezeRequestCallback;

import com.draleno.blacklionbank.MainActivity;

public final class FreezeFailureToast implements Runnable {
    public final int kind;
    public final FreezeRequestCallback host;

    /**
     * Callers post it with kind 1 after a freeze request reply reports status false.
     */
    public FreezeFailureToast(FreezeRequestCallback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity activity;
        switch(kind) {
            case 0:
                // The owner must be the main screen, or the cast throws ClassCastException.
                activity = (MainActivity)this.host.owner;
                Toast.makeText(activity, "Freezing card failed", Toast.LENGTH_SHORT).show();
                break;
            default:
                activity = (MainActivity)this.host.owner;
                Toast.makeText(activity, "Freezing card failed", Toast.LENGTH_SHORT).show();
        }

    }
}
