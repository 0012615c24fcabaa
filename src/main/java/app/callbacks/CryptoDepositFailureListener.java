/*
 * Reports failures of the crypto deposit screen's background tasks with a toast, and the
 * constructor's mode picks the message and the indicator to clear. Mode 0 covers loading the
 * accounts and hides the loading bar. Mode 1 covers submitting, and any other mode covers the
 * proof upload; both dismiss the progress dialog, which the user can't cancel, so it doesn't stay
 * on screen.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.DepositCardCryptoActivity;

public final class CryptoDepositFailureListener implements OnFailureListener {
    public final int mode;
    public final DepositCardCryptoActivity activity;

    public CryptoDepositFailureListener(DepositCardCryptoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 0:
                Toast.makeText(activity, "Failed to load Crypto accounts", Toast.LENGTH_SHORT).show();
                activity.loadingBar.setVisibility(View.GONE);
                break;
            case 1:
                Toast.makeText(activity, "Failed to submit deposit", Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                break;
            default:
                Toast.makeText(activity, "Failed to upload proof", Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
                break;
        }

    }
}
