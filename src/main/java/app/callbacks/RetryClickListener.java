package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.draleno.blacklionbank.DepositAccountCryptoActivity;

import com.google.android.material.snackbar.Snackbar;
import runners.RetryRunnable;

public final class RetryClickListener implements View.OnClickListener {
    public final int action;
    public final CryptoDepositConfigListener callback;

    public RetryClickListener(CryptoDepositConfigListener configListener, int action) {
        this.action = action;
        this.callback = configListener;
    }

    public final void onClick(View view) {
        int action = this.action;
        CryptoDepositConfigListener configListener = this.callback;
        switch (action) {
            case 0: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) configListener.activity;
                depositAccountCryptoActivity.loadingBar.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.durationLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(this, 16), 2000);
                return;
            }
            default: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) configListener.activity;
                depositAccountCryptoActivity.loadingBar.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.durationLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(this, 17), 2000);
                return;
            }
        }
    }
}
