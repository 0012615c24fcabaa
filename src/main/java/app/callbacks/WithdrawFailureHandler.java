/*
 * Shows a toast for a failed read on the withdraw screen, chosen by the type given at
 * construction. Type 0 covers the pending balance, 1 the account balance, and any other value the
 * bank list. The exception is never inspected, and no activity state changes.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.WithdrawActivity;

public final class WithdrawFailureHandler implements OnFailureListener {

    public final WithdrawActivity activity;
    public final int type;

    public WithdrawFailureHandler(WithdrawActivity withdrawActivity, int type) {
        this.type = type;
        this.activity = withdrawActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        int type = this.type;
        WithdrawActivity withdrawActivity = this.activity;
        switch (type) {
            case 0: {
                Toast.makeText(withdrawActivity, "Failed to fetch pending balance", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                Toast.makeText(withdrawActivity, "Failed to fetch account balance", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Toast.makeText(withdrawActivity, "Failed to load banks", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
