/*
 * Shows an "Unfreezing card failed" toast on the main screen, and both type branches show the same
 * text. The adapter's target is cast to MainActivity, so it must hold a MainActivity or run throws
 * ClassCastException.
 */
package app.callbacks;

import android.widget.Toast;

import com.draleno.blacklionbank.MainActivity;

import app.adapter.DelegatingAdapter;

public final class UnfreezeFailureRunnable implements Runnable {

    public final int type;
    public final DelegatingAdapter adapter;

    public UnfreezeFailureRunnable(DelegatingAdapter delegatingAdapter, int type) {
        this.type = type;
        this.adapter = delegatingAdapter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Toast.makeText((MainActivity) this.adapter.target, "Unfreezing card failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText((MainActivity) this.adapter.target, "Unfreezing card failed", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
