/*
 * Handles the two buttons of the closed-account screen, chosen by the kind given at construction.
 * Kind 0 only refuses an appeal with a short message. Every other kind logs the user out, wipes
 * the stored preference files and restarts at the login screen with the old task discarded.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.ClosedAccountActivity;
import com.draleno.blacklionbank.LoginActivity;

public final class ClosedAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final ClosedAccountActivity activity;

    public ClosedAccountClickListener(ClosedAccountActivity closedAccountActivity, int kind) {
        this.kind = kind;
        this.activity = closedAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0 takes the sign-out path, not only kind 1.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.activity, "You are not allowed to appeal.", Toast.LENGTH_SHORT).show();
                return;
            default:
                final ClosedAccountActivity closedAccountActivity = this.activity;
                closedAccountActivity.auth.signOut();
                closedAccountActivity.getSharedPreferences("CardPrefs", Context.MODE_PRIVATE).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("ProfilePrefs", Context.MODE_PRIVATE).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("offline_data", Context.MODE_PRIVATE).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("BankingAppPrefs", Context.MODE_PRIVATE).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE).edit().clear().apply();
                // Written after the clear above, so the verification flag ends up stored as an
                // explicit false rather than just absent.
                closedAccountActivity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE).edit().putBoolean("IsUserVerified", false).apply();
                Intent intent = new Intent(closedAccountActivity, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the existing task, so Back cannot
                // return to this or any earlier screen after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                closedAccountActivity.startActivity(intent);
                closedAccountActivity.finish();
                return;
        }
    }
}
