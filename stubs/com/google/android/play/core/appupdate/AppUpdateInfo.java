// Stand-in for Play Core's AppUpdateInfo: the update availability and install status the manager answers.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    /** Set once an update flow has been started from this info. */
    public boolean e;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** 1 = not available, 2 = available. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** 11 = downloaded. */
    public int installStatus() {
        return installStatus;
    }

    /** The intent that starts an update of the given type; there is none without an available update. */
    public PendingIntent a(AppUpdateOptions options) {
        return null;
    }
}
