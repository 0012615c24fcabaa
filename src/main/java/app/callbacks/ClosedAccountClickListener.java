package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.ClosedAccountActivity;
import com.draleno.blacklionbank.LoginActivity;

/**
 * Kind 0 only refuses the appeal. Any other kind signs the user out and returns to login.
 */
public final class ClosedAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final ClosedAccountActivity activity;

    public ClosedAccountClickListener(ClosedAccountActivity closedAccountActivity, int kind) {
        this.kind = kind;
        this.activity = closedAccountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.activity, "You are not allowed to appeal.", 0).show();
                return;
            default:
                final ClosedAccountActivity closedAccountActivity = this.activity;
                closedAccountActivity.auth.d();
                // Every local store this screen knows about is cleared, so the next login starts
                // with no cached card, profile or offline data.
                closedAccountActivity.getSharedPreferences("CardPrefs", 0).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("ProfilePrefs", 0).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("offline_data", 0).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("BankingAppPrefs", 0).edit().clear().apply();
                closedAccountActivity.getSharedPreferences("StepViewPrefs", 0).edit().clear().apply();
                // Written after the clear, so IsUserVerified ends up explicitly false rather than
                // merely absent.
                closedAccountActivity.getSharedPreferences("StepViewPrefs", 0).edit().putBoolean("IsUserVerified", false).apply();
                Intent intent = new Intent(closedAccountActivity, LoginActivity.class);
                intent.addFlags(335577088);
                closedAccountActivity.startActivity(intent);
                // Finishing here means back navigation from login does not return to the closed
                // account screen.
                closedAccountActivity.finish();
                return;
        }
    }
}
