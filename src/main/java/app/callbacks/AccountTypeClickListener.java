package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.draleno.blacklionbank.MainActivity;

public final class AccountTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final LinearLayout cardOption;
    public final LinearLayout accountOption;
    public final LinearLayout detailsPanel;

    // 0 = card option
    // other = account option
    public AccountTypeClickListener(MainActivity activity, LinearLayout cardOption,
                          LinearLayout accountOption, LinearLayout detailsPanel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.cardOption = cardOption;
        this.accountOption = accountOption;
        this.detailsPanel = detailsPanel;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // Both branches use the same two backgrounds with the roles swapped, so change them
            // together. depositDestination gets "card" or "account", the only values
            // DepositOptionClickListener accepts. Neither branch hides the panel again.
            case 0:
                // Card selected as deposit destination
                activity.depositDestination = "card";
                // Highlight card option as selected
                cardOption.setBackgroundResource(2131230931);
                // Reset account option appearance
                accountOption.setBackgroundResource(2131230899);
                // Show the details panel
                detailsPanel.setVisibility(View.VISIBLE);
                break;

            default:
                // Account selected as deposit destination
                activity.depositDestination = "account";
                // Reset card option appearance
                cardOption.setBackgroundResource(2131230899);
                // Highlight account option as selected
                accountOption.setBackgroundResource(2131230931);
                // Show the details panel
                detailsPanel.setVisibility(View.VISIBLE);
                break;
        }
    }
}
