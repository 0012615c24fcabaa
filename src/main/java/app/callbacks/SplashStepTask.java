package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.draleno.blacklionbank.GetStartedActivity;
import com.draleno.blacklionbank.SplashActivity;

public final class SplashStepTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashStepTask(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    public final void run() {
        int action = this.action;
        SplashActivity splashActivity = this.activity;
        switch (action) {
            case 0:
                // Read the verification flag, then decide the next screen on the UI thread.
                SharedPreferences stepPrefs = splashActivity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
                boolean isVerified = stepPrefs.getBoolean("IsUserVerified", false);
                splashActivity.runOnUiThread(new BackgroundStepTask(0, splashActivity, stepPrefs, isVerified));
                return;
            default:
                Intent intent = new Intent(splashActivity, GetStartedActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                splashActivity.finish();
                return;
        }
    }
}
