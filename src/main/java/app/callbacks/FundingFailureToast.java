/*
 * Failure listener for the top-up chain's Firestore tasks that names the step that failed: kind 0
 * for updating the pending account amount, any other kind for submitting the funding request.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class FundingFailureToast implements OnFailureListener {
    public final int kind;
    public final CardTopupClickListener owner;

    public FundingFailureToast(CardTopupClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception error) {
        switch(this.kind) {
            case 0:
                // The toast context is the activity reached through the owning click listener's
                // top-up screen.
                Toast.makeText(this.owner.topupScreen.activity, "Failed to update account pending", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this.owner.topupScreen.activity, "Failed to submit card funding request", Toast.LENGTH_SHORT).show();
        }

    }
}
