/*
 * A CountDownTimer that ticks once a second, writing the remaining time into a label and the
 * elapsed share of totalMillis into a progress bar, then on finish shows "Processing..." and fills
 * the bar. Modes 0 and 1 show minutes:seconds, while any other mode switches to
 * hours:minutes:seconds above 60 minutes. The adapter stores each running timer in its label's
 * tag, so cancelOn can stop it when the row is reused.
 */
package app.transactions;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final int mode;
    public final TextView label;
    public final ProgressBar progressBar;
    public final long totalMillis;

    public ProgressCountDownTimer(long millisInFuture, TextView textView, long totalMillis, ProgressBar progressBar, int mode) {
        // The countdown runs for millisInFuture, which is less than totalMillis when it starts
        // late; ticks come every 1000 ms.
        super(millisInFuture, 1000);
        this.mode = mode;
        this.label = textView;
        this.totalMillis = totalMillis;
        this.progressBar = progressBar;
    }

    /**
     * Stops the countdown that label shows, if any, and takes it out of timers, so a row bound again
     * shows only its new item's countdown.
     */
    public static void cancelOn(TextView label, java.util.List timers) {
        // Any non-null tag is cast to CountDownTimer, so the label's tag must hold nothing else.
        Object timer = label.getTag();
        if (timer != null) {
            ((CountDownTimer) timer).cancel();
            timers.remove(timer);
            label.setTag(null);
        }
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 1:
                TextView textView = this.label;
                textView.setText("Processing...");
                textView.setTextSize(16);
                textView.setTypeface(null, Typeface.NORMAL);
                // Sets the bar to its full value, since the binder sets its max to this same
                // total.
                this.progressBar.setProgress((int) this.totalMillis);
                return;
            default:
                TextView textView2 = this.label;
                textView2.setText("Processing...");
                textView2.setTextSize(16);
                textView2.setTypeface(null, Typeface.NORMAL);
                this.progressBar.setProgress((int) this.totalMillis);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        String format;
        switch (this.mode) {
            case 0:
            case 1 :
                // Minutes are not capped at 60: 125,000 ms shows 02:05, and 75 minutes left shows
                // 75:00.
                long minutes = millisUntilFinished / 60000;
                format = String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Integer.valueOf((int) minutes), Integer.valueOf((int) ((millisUntilFinished % 60000) / 1000))});
                TextView textView = this.label;
                textView.setText(format);
                // Progress counts elapsed time: with totalMillis 900,000 and 600,000 ms left, the
                // bar shows 300,000.
                this.progressBar.setProgress((int) (this.totalMillis - millisUntilFinished));
                return;
            default:
                int totalMinutes = (int) (millisUntilFinished / 60000);
                // Only above 60 whole minutes: 3,725,000 ms is 62 minutes and 5 seconds, giving
                // 01:02:05, while exactly 3,600,000 ms still shows 60:00.
                if (totalMinutes > 60) {
                    int hours = totalMinutes / 60;
                    int remainderMinutes = totalMinutes % 60;
                    int seconds = (int) ((millisUntilFinished % 60000) / 1000);
                    Locale locale = Locale.getDefault();
                    Object[] values = new Object[3];
                    values[0] = Integer.valueOf(hours);
                    values[1] = Integer.valueOf(remainderMinutes);
                    values[2] = Integer.valueOf(seconds);
                    format = String.format(locale, "%02d:%02d:%02d", values);
                } else {
                    format = String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(totalMinutes), Integer.valueOf((int) ((millisUntilFinished % 60000) / 1000)));
                }
                TextView textView2 = this.label;
                textView2.setText(format);
                this.progressBar.setProgress((int) (this.totalMillis - millisUntilFinished));
        }
    }
}
