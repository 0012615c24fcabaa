package app.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.draleno.blacklionbank.MainActivity;

public final class BalanceVisibilityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    // 0 = toggle balance visibility
    // other = complete a downloaded in-app update
    public BalanceVisibilityClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Flip the balance visibility flag
                activity.isBalanceShown = !activity.isBalanceShown;
                // UserDataCompleteListener writes "$0.00" into accountBalanceText for pending and
                // closed accounts.
                if (activity.isBalanceShown) {
                    activity.accountBalanceText.setText(activity.formattedBalance);
                    // Swap eye icon to "visible" state
                    activity.balanceVisibilityButton.setImageResource(2131230890);
                } else {
                    // Replace balance text with placeholder when hidden
                    activity.accountBalanceText.setText("******");
                    activity.balanceVisibilityButton.setImageResource(2131230891);
                }
                break;
            default: {
                // Google Play In-App Update flow: completes a flexible update
                // once the download has finished.
                AppUpdateManager updateManager = activity.installManager;
                G3.k_2 updateService = updateManager.a;
                String packageName = updateManager.c.getPackageName();
                H3.r_2 serviceConnection = updateService.a;
                if (serviceConnection == null) {
                    // Service unavailable: log error -9 and fail the update task
                    C2.i logger = G3.k_2.e;
                    Object[] args = {-9};
                    // Priority 6 is Log.ERROR, so the message is built only when error logging is
                    // enabled for the "PlayCore" tag.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        C2.i.C((String) logger.b, "onError(%d)", args);
                    }
                    // The failed task is discarded, so nothing on screen reflects this failure.
                    Tasks.forException(new InstallException(-9));
                } else {
                    G3.k_2.e.B("completeUpdate(%s)", packageName);
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    // Both requests share one TaskCompletionSource. The inner request carries the
                    // package name, and the outer one wraps it to be posted on the connection's
                    // handler.
                    G3.g_2 completeRequest = new G3.g_2(updateService, source, source, packageName, 1);
                    G3.g_2 postedRequest = new G3.g_2(serviceConnection, source, source, completeRequest, 2);
                    serviceConnection.a().post(postedRequest);
                    // The task is fetched but not kept, so the result of completeUpdate is not
                    // observed here.
                    source.getTask();
                }
                break;
            }
        }
    }
}
