package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.tasks.DelayedTask;

import com.draleno.blacklionbank.DepositAccountBirrActivity;

/**
 * Retry action for the deposit screen. Kind 0 and all other kinds differ only in the delayed task
 * id they pass on (13 or 14).
 */
public final class DepositAccountBirrRetryClickListener implements View.OnClickListener {

    public final int kind;
    public final DepositDataListener owner;

    public DepositAccountBirrRetryClickListener(DepositDataListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        final int index = kind;

        switch (index) {
            case 0: {

                // Show retry message
                Snackbar.make(view, "Retrying . . .",
                        -1)
                        .show();

                DepositAccountBirrActivity activity = owner.activity;

                // The loading bar is shown and the duration step hidden before the delay, so the
                // screen shows the retry is in progress until the delayed task runs.
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.durationStepLayout.setVisibility(View.GONE);

                // Add a 2-second delay before executing next operations
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 13), 2000); // 2000 milliseconds = 2 seconds
                break;
            }

            default: {

                // Show retry message
                Snackbar.make(view, "Retrying . . .",
                        -1)
                        .show();

                DepositAccountBirrActivity activity = owner.activity;

                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.durationStepLayout.setVisibility(View.GONE);

                // Add a 2-second delay before executing next operations
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 14), 2000);
                break;
            }



        }

    }

}
