/*
 * Watches in-app update install states and, once the download has finished, offers a restart
 * through a snackbar on the activity's content view. All other states are ignored.
 */
package app.callbacks;

import com.google.android.play.core.install.InstallState;
import com.draleno.blacklionbank.MainActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateDownloadedListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public UpdateDownloadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // 11: the update has finished downloading
        if (state.installStatus() == 11) {
            MainActivity mainActivity = this.activity;
            // A duration of -2 is Snackbar's indefinite length, so the bar stays until it is acted
            // on or dismissed.
            Snackbar bar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "Update downloaded. Restart to apply the update.", -2);
            // The RESTART action is handled by BalanceVisibilityClickListener created with type 1.
            bar.setAction("RESTART", new BalanceVisibilityClickListener(mainActivity, 1));
            bar.show();
        }
    }
}
