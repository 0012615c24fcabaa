package app.callbacks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import app.clicks.ClickDispatcher;
import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.DepositAccountBirrActivity;

public final class DepositFailureListener implements OnFailureListener {
    public final int mode;
    public final DepositAccountBirrActivity activity;

    public DepositFailureListener(DepositAccountBirrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex) {
        switch (this.mode) {
            case 0 -> {
                this.activity.iconView.setImageResource(2131230861);
                this.activity.iconView.setBackgroundResource(2131099700);
                this.activity.minimumView.setText("Deposits Unavailable");
                this.activity.rateView.setText("We are currently unable to process deposits. Please try again later.");
                this.activity.cardView.setVisibility(View.VISIBLE);
                this.activity.summaryLayout.setBackgroundResource(2131230846);
                this.activity.durationsLayout.setVisibility(View.GONE);
                this.activity.submitPaymentButton.setVisibility(View.GONE);
                this.activity.durationStepLayout.setVisibility(View.VISIBLE);
                this.activity.loadingBar.setVisibility(View.GONE);
                this.activity.stepView.setVisibility(View.GONE);
                Snackbar errorBar = Snackbar.make(this.activity.rootView, "Failed to check current deposit details", 60000);

                errorBar.setAction("Retry", new ClickDispatcher(this, 4));

                errorBar.show();
            }
            default -> DepositAccountBirrActivity.showUsdtPriceError(this.activity);
        }
    }
}
