package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.tasks.DelayedTask;

import com.google.android.material.snackbar.Snackbar;
import com.draleno.blacklionbank.DepositCardCryptoActivity;

public final class RetryClickListener2 implements View.OnClickListener {
    public final int mode;
    public final SuccessDispatcher dialog;

    public RetryClickListener2(SuccessDispatcher dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View vi) {
        switch (mode) {
            case 0:
                Snackbar.make(vi,"Retrying . . .", -1).show();
                DepositCardCryptoActivity activity = (DepositCardCryptoActivity) dialog.target;
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.bankRecyclerView.setVisibility(View.GONE);

                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,22), 2000);
                break;
            default:
                Snackbar.make(vi,"Retrying . . .", -1).show();
                DepositCardCryptoActivity activity2 = (DepositCardCryptoActivity) dialog.target;
                activity2.loadingBar.setVisibility(View.VISIBLE);
                activity2.bankRecyclerView.setVisibility(View.GONE);

                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,23), 2000);
                break;
        }

    }
}
