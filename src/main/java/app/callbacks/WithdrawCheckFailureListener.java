package app.callbacks;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.WithdrawActivity;

import B3.m_2;
import app.clicks.ClickDispatcher;

public final class WithdrawCheckFailureListener implements OnFailureListener {

    public final int type;
    public final WithdrawActivity activity;

    public WithdrawCheckFailureListener(WithdrawActivity withdrawActivity, int type) {
        this.type = type;
        this.activity = withdrawActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        int type = this.type;
        WithdrawActivity withdrawActivity = this.activity;
        switch (type) {
            case 0:
                withdrawActivity.titleText.setText("Withdraw Unavailable");
                withdrawActivity.loadingIndicator.setVisibility(View.INVISIBLE);
                m_2 bar = m_2.f(withdrawActivity.rootView, "Failed to check current withdraw details", 60000);
                bar.g("Retry", new ClickDispatcher(this, 20));
                bar.h();
                return;
            default:
                WithdrawActivity.showFetchError(withdrawActivity);
                return;
        }
    }
}
