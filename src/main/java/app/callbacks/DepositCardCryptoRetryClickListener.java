package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.tasks.DelayedTask;

import com.google.android.material.snackbar.Snackbar;
import com.draleno.blacklionbank.DepositCardCryptoActivity;

public final class DepositCardCryptoRetryClickListener implements View.OnClickListener {
    public final int mode;
    public final SuccessDispatcher owner;

    public DepositCardCryptoRetryClickListener(SuccessDispatcher owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View vi) {
        switch (mode) {
            case 0:
                Snackbar.make(vi,"Retrying . . .", -1).show();
                DepositCardCryptoActivity activity = (DepositCardCryptoActivity) owner.target;
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.bankRecyclerView.setVisibility(View.GONE);

                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,22), 2000);
                break;
            default:
                Snackbar.make(vi,"Retrying . . .", -1).show();
                DepositCardCryptoActivity activity2 = (DepositCardCryptoActivity) owner.target;
                activity2.loadingBar.setVisibility(View.VISIBLE);
                activity2.bankRecyclerView.setVisibility(View.GONE);

                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this,23), 2000);
                break;
        }

    }
}
