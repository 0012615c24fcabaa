/*
 * Handles failures of reads on the withdraw screen. Type 0 marks withdrawing as unavailable, hides
 * the loading indicator and offers a Retry snackbar. Any other type defers to
 * WithdrawActivity.showFetchError.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.WithdrawActivity;

import com.google.android.material.snackbar.Snackbar;
import app.clicks.ClickDispatcher;

public final class WithdrawCheckFailureListener implements OnFailureListener {

    public final int type;
    public final WithdrawActivity activity;

    public WithdrawCheckFailureListener(WithdrawActivity withdrawActivity, int type) {
        this.type = type;
        this.activity = withdrawActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        int type = this.type;
        WithdrawActivity withdrawActivity = this.activity;
        switch (type) {
            case 0:
                withdrawActivity.titleText.setText("Withdraw Unavailable");
                withdrawActivity.loadingIndicator.setVisibility(View.INVISIBLE);
                // The duration is a custom value in milliseconds, so the snackbar stays for one
                // minute unless dismissed.
                Snackbar bar = Snackbar.make(withdrawActivity.rootView, "Failed to check current withdraw details", 60000);
                // Retry is routed through ClickDispatcher, which receives this listener and code
                // 20.
                bar.setAction("Retry", new ClickDispatcher(this, 20));
                bar.show();
                return;
            default:
                WithdrawActivity.showFetchError(withdrawActivity);
                return;
        }
    }
}
