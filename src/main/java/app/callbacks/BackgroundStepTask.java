package app.callbacks;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.draleno.blacklionbank.SplashActivity;

import java.util.HashSet;

import app.adapter.DelegatingAdapter;
import camera.CameraControlImpl;
import camera.CaptureModeControl;
import camera.SessionResultListener;
import cameracore.CameraOperationCanceledException;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import support.NotificationChannelHelper;

public final class BackgroundStepTask implements Runnable {
    public final int action;
    public final Object target;
    public final boolean flag;
    public final Object extra;

    public BackgroundStepTask(int action, Object target, Object extra, boolean flag) {
        this.action = action;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    public final void run() {
        int action = this.action;
        boolean flag = this.flag;
        Object target = this.target;
        Object extra = this.extra;
        switch (action) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                SharedPreferences sharedPreferences = (SharedPreferences) extra;
                if (flag) {
                    splashActivity.routeToNextScreen(sharedPreferences);
                    return;
                } else if (splashActivity.auth.getCurrentUser() != null) {
                    splashActivity.loadUserThenRoute(sharedPreferences);
                    return;
                } else {
                    splashActivity.referrerClient.startConnection(new DelegatingAdapter(splashActivity, 22));
                    new Handler().postDelayed(new SplashStepTask(splashActivity, 1), 3000);
                    return;
                }
            case 1:
                Context context = (Context) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                try {
                    // Only the app's own process may change the notification delegate setting.
                    boolean ownProcess = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    if (!ownProcess) {
                        context.getPackageName();
                    } else {
                        SharedPreferences.Editor edit = com.bumptech.glide.d_2.h(context).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (flag) {
                            NotificationChannelHelper.setGmsDelegate(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            NotificationChannelHelper.clearDelegate(notificationManager);
                        }
                    }
                    return;
                } finally {
                    taskCompletionSource.trySetResult(null);
                }
            default:
                CaptureModeControl control = (CaptureModeControl) target;
                Completer completer = (Completer) extra;
                CameraControlImpl cameraControl = control.cameraControl;
                SessionResultListener previousListener = control.resultListener;
                ((HashSet) cameraControl.callbackSet.listeners).remove(previousListener);
                control.enabled = flag;
                if (!control.active) {
                    completer.setException(new CameraOperationCanceledException("Camera is not active."));
                    return;
                }
                long sessionUpdateId = control.cameraControl.updateSessionConfig();
                SessionResultListener newListener = control.resultListener = new SessionResultListener(control, sessionUpdateId, completer);
                control.cameraControl.addResultListener(newListener);
                return;
        }
    }
}
