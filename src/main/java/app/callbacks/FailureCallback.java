package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.draleno.blacklionbank.DepositDetailsActivity;
import com.draleno.blacklionbank.DepositListActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.ReferralActivity;
import com.draleno.blacklionbank.VerificationFailedActivity;

/**
 * Consolidated failure listener:
 * - shows error messages on the deposit, main and referral screens
 * - sets a default rejection reason on the verification failed screen
 * - forwards the error to an emitter, a TaskCompletionSource or RemoteConfigManager
 *
 * The 'index' field determines the specific logic to execute.
 */
public final class FailureCallback implements com.google.android.gms.tasks.OnFailureListener {
    public final int index;
    public final Object target;

    // Constructor to set the type of listener and target context
    public FailureCallback(Object target, int type) {
        this.target = target;
        this.index = type;
    }

    @Override
    public final void onFailure(java.lang.Exception exc) {
        // The target must match the index, otherwise the cast throws ClassCastException before
        // anything is shown.
        switch (index) {
            case 0:
                DepositDetailsActivity activity = (DepositDetailsActivity) target;
                Toast.makeText(activity, "Failed to cancel deposit", Toast.LENGTH_SHORT).show();
                break;

            case 1:
                DepositListActivity depositListActivity = (DepositListActivity) target;
                Toast.makeText(depositListActivity, "Failed to load deposits", Toast.LENGTH_SHORT).show();
                break;

            case 2:
                MainActivity mainActivity = (MainActivity) target;
                Toast.makeText(mainActivity, "Failed to fetch account balance", Toast.LENGTH_SHORT).show();
                // The balance visibility button is hidden, and the retry runs on the main looper
                // 2000 ms later.
                mainActivity.balanceVisibilityButton.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new MainRetryRunnable(mainActivity, 0), 2000L);
                break;

            case 3:
                ReferralActivity referralActivity = (ReferralActivity) target;
                Toast.makeText(referralActivity, "Failed to generate code. Please try again.", Toast.LENGTH_SHORT).show();
                break;

            case 4:
                VerificationFailedActivity verificationFailedActivity = (VerificationFailedActivity) target;
                // A reason that has already been set and is not blank is kept; only a null or
                // blank one gets the default text.
                if (verificationFailedActivity.rejectionReason == null || verificationFailedActivity.rejectionReason.trim().isEmpty()) {
                    verificationFailedActivity.rejectionReason = "Your identity verification details were rejected. Please re-upload.";
                    verificationFailedActivity.rejectionText.setText(verificationFailedActivity.rejectionReason);
                }
                break;

            case 5:
                w7.c_2 emitter = (w7.c_2) target;
                // The error is passed on first, and b() is called after it.
                emitter.onError(exc);
                emitter.b();
                break;

            case 6:
                ((TaskCompletionSource) target).setException(exc);
                break;

            default:
                RemoteConfigManager.a((RemoteConfigManager) target, exc);
                break;
        }
    }
}
