/*
 * Handles a button of a dialog shown from the login screen: the dialog is always dismissed first,
 * then the listener either opens this app's system settings page or, while notifications are not
 * yet granted, asks for the notification permission.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draleno.blacklionbank.LoginActivity;

/**
 * Listener for the dialog containing onClick events for navigation or permission request.
 */
public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;
    public final boolean openSettings; // Flag indicating whether to open system settings

    public NotificationPermissionClickListener(LoginActivity activity, AlertDialog dialog, boolean openSettings) {
        this.activity = activity;
        this.dialog = dialog;
        this.openSettings = openSettings;
    }

    @Override
    public final void onClick(android.view.View view) {
        dialog.dismiss();
        if (openSettings) {
            // The settings page is addressed by this app's package URI, and the return skips the
            // permission request.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            return;
        }
        // The request is made only on API level 33 and above and only while the permission is
        // still denied; 1001 is the request code the activity gets back in its permission result.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        }
    }
}
