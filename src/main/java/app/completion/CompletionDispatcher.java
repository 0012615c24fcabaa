package app.completion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.success.FollowUpListener;

import com.draleno.blacklionbank.VerificationActivity;
import com.draleno.blacklionbank.VerificationFailedActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the user document update after a re-submitted ID photo (kind 6; the listener's
 * target is the rejection screen). The progress dialog closes; on success the account is under
 * review again, so the screen goes to verification's last step (AllStepsCompleted), as the launch
 * does for a pending account; on failure a toast tells it.
 */
public final class CompletionDispatcher implements OnCompleteListener {
    public final FollowUpListener listener;
    public final int kind;

    public CompletionDispatcher(FollowUpListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        VerificationFailedActivity activity = (VerificationFailedActivity) listener.target;
        activity.progressDialog.dismiss();
        if (task.isSuccessful()) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE).edit();
            editor.putBoolean("AllStepsCompleted", true);
            editor.apply();
            Toast.makeText(activity, "Your identity is under review.", Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(activity, VerificationActivity.class));
            activity.finish();
        } else {
            Exception e = task.getException();
            Toast.makeText(activity, "Failed to submit: " + (e == null ? "unknown error" : e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
