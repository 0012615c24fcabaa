package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.tasks.IndexedRunnable;
import com.google.android.material.snackbar.Snackbar;

public final class WithdrawRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final WithdrawDataListener owner;

    public WithdrawRetryClickListener(WithdrawDataListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Shows the loading indicator and retries the load after two seconds.
    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                Snackbar.make(view, "Retrying . . .", -1).show();
                this.owner.activity.loadingIndicator.setVisibility(View.VISIBLE);
                (new Handler(Looper.getMainLooper())).postDelayed(new IndexedRunnable(this, 27), 2000L);
                break;
            default:
                Snackbar.make(view, "Retrying . . .", -1).show();
                this.owner.activity.loadingIndicator.setVisibility(View.VISIBLE);
                (new Handler(Looper.getMainLooper())).postDelayed(new IndexedRunnable(this, 28), 2000L);
        }

    }
}
