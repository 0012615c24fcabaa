package app.callbacks;

import android.content.IntentSender;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * Handles in-app update results for MainActivity:
 * - starts the update flow when an update is available
 * - offers a restart once an update is downloaded
 */
public final class UpdateCheckSuccessListener implements OnSuccessListener {

    public final MainActivity activity;
    public final int index;

    public UpdateCheckSuccessListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(Object result) {
        switch (index) {
            default:
                // The result must be an AppUpdateInfo for both indexes.
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                
                // The flow starts only when updateAvailability() is 2 and both the type 0 and type 1
                // lookups return a value.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.a(AppUpdateOptions.defaultOptions(0)) != null) {
                    // An update is available, start the update flow
                    try {
                        AppUpdateOptions updateType = AppUpdateOptions.defaultOptions(1);
                        
                        if (appUpdateInfo.a(updateType) != null && !appUpdateInfo.e) {
                            // The flag is set before launching, so the same info object starts the
                            // flow at most once.
                            appUpdateInfo.e = true;
                            IntentSender intentSender = appUpdateInfo.a(updateType).getIntentSender();
                            
                            // The result comes back under request code 100.
                            activity.startIntentSenderForResult(intentSender, 
                                                                100, 
                                                                null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                }
                break;

            case 0:
                AppUpdateInfo state = (AppUpdateInfo) result;
                
                // The restart bar appears only when installStatus() is 11.
                if (state.installStatus() == 11) {
                    // Update is downloaded, ask user to restart
                    View contentView = activity.findViewById(android.R.id.content);
                    Snackbar bar = Snackbar.make(
                            contentView, 
                            "Update downloaded. Restart to apply the update.", 
                            -2);
                    bar.setAction("RESTART", new BalanceVisibilityClickListener(activity, 1));
                    bar.show();
                }
                break;
        }
    }
}
