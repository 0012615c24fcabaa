package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.draleno.blacklionbank.DepositCardBirrActivity;

import com.google.android.material.snackbar.Snackbar;
import runners.RetryRunnable;

public final class RetryDepositClickListener implements View.OnClickListener {
    public final int action;
    public final DepositConfigSuccessListener callback;

    public RetryDepositClickListener(DepositConfigSuccessListener depositConfigSuccessListener, int action) {
        this.action = action;
        this.callback = depositConfigSuccessListener;
    }

    public final void onClick(View view) {
        int action = this.action;
        DepositConfigSuccessListener depositConfigSuccessListener = this.callback;
        switch (action) {
            case 0: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                DepositCardBirrActivity depositCardBirrActivity = depositConfigSuccessListener.activity;
                depositCardBirrActivity.loadingBar.setVisibility(View.VISIBLE);
                depositCardBirrActivity.durationLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(this, 19), 2000);
                return;
            }
            default: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                DepositCardBirrActivity depositCardBirrActivity = depositConfigSuccessListener.activity;
                depositCardBirrActivity.loadingBar.setVisibility(View.VISIBLE);
                depositCardBirrActivity.durationLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(this, 20), 2000);
                return;
            }
        }
    }
}
