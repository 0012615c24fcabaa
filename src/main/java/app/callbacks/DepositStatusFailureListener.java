package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.DepositCardBirrActivity;

import support.MessageBar;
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
                depositCardBirrActivity.statusLayout.setVisibility(0);
                depositCardBirrActivity.statusCard.setBackgroundResource(2131230846);
                depositCardBirrActivity.depositFormLayout.setVisibility(8);
                depositCardBirrActivity.stepsLayout.setVisibility(8);
                depositCardBirrActivity.errorView.setVisibility(0);
                depositCardBirrActivity.loadingView.setVisibility(8);
                depositCardBirrActivity.stepView.setVisibility(8);
                MessageBar messageBar = MessageBar.make(depositCardBirrActivity.rootView, "Failed to check current deposit details", 60000);
                messageBar.setAction("Retry", new ClickDispatcher((Object) this, 8));
                messageBar.show();
                return;
            default:
                DepositCardBirrActivity.showPriceError(depositCardBirrActivity);
                return;
        }
    }
}
