package app.timers;

import android.os.CountDownTimer;

import com.draleno.blacklionbank.DepositDetailsActivity;

import java.util.Locale;

/**
 * Counts down the time left on a pending deposit once per second into the details screen's
 * timeRemainingText, e.g. 125000 ms shows "Time remaining: 02:05". When it runs out the label
 * reads "Depositing...", as the screen shows for a deposit whose time has already passed.
 */
public final class DepositCountdownTimer extends CountDownTimer {
    public final DepositDetailsActivity activity;

    public DepositCountdownTimer(DepositDetailsActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long minutes = millisUntilFinished / 60000;
        long seconds = (millisUntilFinished % 60000) / 1000;
        String remaining = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        activity.timeRemainingText.setText("Time remaining: " + remaining);
    }

    @Override
    public final void onFinish() {
        activity.timeRemainingText.setText("Depositing...");
    }
}
