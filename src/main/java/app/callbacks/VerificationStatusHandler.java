package app.callbacks;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import com.draleno.blacklionbank.ClosedAccountActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.VerificationActivity;
import com.draleno.blacklionbank.VerificationFailedActivity;

/**
 * Snapshot listener for the VerificationActivity:
 * reacts to updates of the user's account status.
 */
public final class VerificationStatusHandler implements EventListener {
    public final VerificationActivity activity;
    public final String userId;

    // Constructor initializes the callback with references needed by the VerificationActivity
    public VerificationStatusHandler(VerificationActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    // Called every time the user document changes
    @Override
    public void onEvent(Object o, FirebaseFirestoreException error) {
        // The cast throws ClassCastException if this listener ever receives a payload other than
        // a DocumentSnapshot.
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        // Ignore if error, snapshot missing, or document doesn't exist
        if (error != null || snapshot == null || !snapshot.exists()) return;

        // Read latest account status and verification flag from Firestore
        String accountStatus = snapshot.getString("accountStatus");
        // "verified" is compared as text, so only the exact strings "true" and "false" count. A
        // missing field or any other value leaves a Pending account unchanged. The status checks
        // below are case-sensitive, so "active" in lower case matches no branch.
        String verified = snapshot.getString("verified");

        // If already active, mark verified locally and move to MainActivity
        if ("Active".equals(accountStatus)) {
            // apply() updates the in-memory prefs at once and writes to disk later, so the flag is
            // already visible to MainActivity when it starts.
            activity.getSharedPreferences("StepViewPrefs", MODE_PRIVATE).edit().putBoolean("IsUserVerified", true).apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();

        } else if ("Closed".equals(accountStatus)) {
            // If account is closed, open ClosedAccountActivity with the closure message
            String closedMessage = snapshot.getString("closedAccountText");
            Toast.makeText(activity, "Your account is closed.", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(activity, ClosedAccountActivity.class);
            intent.putExtra("user_id", userId);
            // closedMessage is null when the field is absent. It is passed on as is; only the
            // rejection reason gets a default.
            intent.putExtra("closed_message", closedMessage);
            activity.startActivity(intent);
            activity.finish();

        } else if ("Rejected".equals(accountStatus)) {
            // If verification is rejected, open VerificationFailedActivity with reason
            String reason = snapshot.getString("rejectionReason");

            // Use a default message if none was provided
            if (reason == null) {
                // Only null gets the default text. An empty reason is passed on unchanged, while
                // UserDataCompleteListener also replaces an empty one.
                reason = "Your identity verification details were rejected. Please re-upload.";
            }

            Intent intent = new Intent(activity, VerificationFailedActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("rejection_reason", reason);
            activity.startActivity(intent);
            activity.finish();

        } else if ("Pending".equals(accountStatus)) {
            // For pending accounts, redirect only when verification is approved
            if ("true".equals(verified)) {
                // Verified — proceed to main app
                activity.getSharedPreferences("StepViewPrefs", MODE_PRIVATE).edit().putBoolean("IsUserVerified", true).apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else if ("false".equals(verified)) {
                // Not verified — remember that all steps are completed
                SharedPreferences.Editor editor = activity.getSharedPreferences("StepViewPrefs", MODE_PRIVATE).edit();
                // This branch does not navigate. The activity stays open and keeps receiving
                // updates until the status changes.
                editor.putBoolean("AllStepsCompleted", true);
                editor.apply();
            }
        }
    }
}
