package app.callbacks;

import android.view.View;
import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.DepositCardBirrActivity;

import com.google.android.material.snackbar.Snackbar;
import app.clicks.ClickDispatcher;

public final class DepositStatusFailureListener implements OnFailureListener {
    public final int action;
    public final DepositCardBirrActivity activity;

    public DepositStatusFailureListener(DepositCardBirrActivity depositCardBirrActivity, int action) {
        this.action = action;
        this.activity = depositCardBirrActivity;
    }

    public final void onFailure(Exception exc) {
        int action = this.action;
        DepositCardBirrActivity depositCardBirrActivity = this.activity;
        switch (action) {
            case 0:
                depositCardBirrActivity.statusIcon.setImageResource(2131230861);
                depositCardBirrActivity.statusIcon.setBackgroundResource(2131099700);
                depositCardBirrActivity.statusTitleText.setText("Deposits Unavailable");
                depositCardBirrActivity.statusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                depositCardBirrActivity.cardView.setVisibility(View.VISIBLE);
                depositCardBirrActivity.statusCard.setBackgroundResource(2131230846);
                depositCardBirrActivity.headerLayout.setVisibility(View.GONE);
                depositCardBirrActivity.amountNextButton.setVisibility(View.GONE);
                depositCardBirrActivity.durationLayout.setVisibility(View.VISIBLE);
                depositCardBirrActivity.loadingBar.setVisibility(View.GONE);
                depositCardBirrActivity.stepView.setVisibility(View.GONE);
                Snackbar messageBar = Snackbar.make(depositCardBirrActivity.rootView, "Failed to check current deposit details", 60000);
                messageBar.setAction("Retry", new ClickDispatcher(this, 8));
                messageBar.show();
                return;
            default:
                DepositCardBirrActivity.showPriceError(depositCardBirrActivity);
                return;
        }
    }
}
