package ui;

import android.content.SharedPreferences;
import android.view.View;

import com.draleno.blacklionbank.SplashActivity;

/**
 * Retry action of the launch screen's "Error checking account status" bar (index 2): reads the
 * user document again and routes as before.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final SplashActivity activity;
    public final SharedPreferences prefs;

    public IndexedClickListener(int index, SplashActivity activity, SharedPreferences prefs) {
        this.index = index;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        activity.loadUserThenRoute(prefs);
    }
}
