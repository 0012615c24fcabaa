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
import futures.Completer;
import support.NotificationChannelHelper;

public final class BackgroundStepTask implements Runnable {
    public final int action;
    public final Object target;
    public final boolean flag;
    public final Object extra;

    public BackgroundStepTask(int i, Object obj, Object obj2, boolean z) {
        this.action = i;
        this.target = obj;
        this.flag = z;
        this.extra = obj2;
    }

    public final void run() {
        int i = this.action;
        boolean z = this.flag;
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (i) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) obj;
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                if (z) {
                    splashActivity.routeToNextScreen(sharedPreferences);
                    return;
                } else if (splashActivity.auth.f != null) {
                    splashActivity.loadUserThenRoute(sharedPreferences);
                    return;
                } else {
                    splashActivity.appInitializer.runWith(new DelegatingAdapter(splashActivity, 22));
                    new Handler().postDelayed(new SplashStepTask(splashActivity, 1), 3000);
                    return;
                }
            case 1:
                Context context = (Context) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                try {
                    // Only the app's own process may change the notification delegate setting.
                    boolean z2 = Binder.getCallingUid() == context.getApplicationInfo().uid;
                    if (!z2) {
                        context.getPackageName();
                    } else {
                        SharedPreferences.Editor edit = com.bumptech.glide.d_2.h(context).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (z) {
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
                CaptureModeControl control = (CaptureModeControl) obj;
                Completer completer = (Completer) obj2;
                CameraControlImpl cameraControl = control.cameraControl;
                SessionResultListener previousListener = control.resultListener;
                ((HashSet) cameraControl.callbackSet.listeners).remove(previousListener);
                control.enabled = z;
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
