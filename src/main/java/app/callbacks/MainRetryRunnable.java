/*
 * Retries a failed load on the main screen. It shows the progress indicator and a toast, then
 * calls loadBalance for type 0 or loadUserDocument for any other type.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.MainActivity;

public final class MainRetryRunnable implements Runnable {

    public final MainActivity activity;
    public final int type;

    public MainRetryRunnable(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // The progress indicator is made visible before the reload call, so it is already
                // showing while the new request runs.
                mainActivity.actionProgress.setVisibility(View.VISIBLE);
                Toast.makeText(mainActivity, "Checking for account balance again . . .", Toast.LENGTH_SHORT).show();
                mainActivity.loadBalance();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.actionProgress.setVisibility(View.VISIBLE);
                Toast.makeText(mainActivity, "Retrying . . .", Toast.LENGTH_SHORT).show();
                mainActivity.loadUserDocument();
                return;
            }
        }
    }
}
