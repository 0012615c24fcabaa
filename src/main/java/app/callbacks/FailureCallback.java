package app.callbacks;

import android.os.Handler;
import android.os.Looper;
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
                String str = "Failed to cancel deposit";
                Toast.makeText(activity, str, 0).show();
                break;

            case 1:
                DepositListActivity activity_2 = (DepositListActivity) target;
                String str_2 = "Failed to load deposits";
                Toast.makeText(activity_2, str_2, 0).show();
                break;

            case 2:
                MainActivity activity_3 = (MainActivity) target;
                String str_3 = "Failed to fetch account balance";
                Toast.makeText(activity_3, str_3, 0).show();
                // The refresh button stays hidden, and the retry runs on the main looper 2000 ms
                // later.
                activity_3.refreshButton.setVisibility(8);
                new Handler(Looper.getMainLooper()).postDelayed(new MainRetryRunnable(activity_3, 0), 2000L);
                break;

            case 3:
                ReferralActivity activity_4 = (ReferralActivity) target;
                String str_4 = "Failed to generate code. Please try again.";
                Toast.makeText(activity_4, str_4, 0).show();
                break;

            case 4:
                VerificationFailedActivity activity_5 = (VerificationFailedActivity) target;
                // A reason that has already been set and is not blank is kept; only a null or
                // blank one gets the default text.
                if (activity_5.rejectionReason == null || activity_5.rejectionReason.trim().isEmpty()) {
                    activity_5.rejectionReason = "Your identity verification details were rejected. Please re-upload.";
                    activity_5.rejectionText.setText(activity_5.rejectionReason);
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
