/*
 * Lists card top-ups or withdrawals in a RecyclerView, picking a row layout by status and, for
 * pending items, running a ProgressCountDownTimer against the item's deadline. getItemViewType
 * maps each status to 0, 1 or 2, onCreateViewHolder inflates the matching layout and fills the
 * holder's fields, and onBindViewHolder writes amounts, status, a relative age and the countdown.
 * Running timers are shared state: each is kept both in timers and in its label's tag, so a rebind
 * cancels the row's old timer and detaching cancels every one.
 */
package app.transactions;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draleno.blacklionbank.AccountBalanceActivity;
import com.draleno.blacklionbank.model.CardTopup;
import com.draleno.blacklionbank.model.Withdraw;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Kind 0 shows CardTopup items in TopupViewHolder rows; every other kind shows Withdraw
 * items in WithdrawViewHolder rows. The constructor sets none of activity, items or timers, so all
 * three must be assigned before the adapter is used.
 */
public final class TopupWithdrawAdapter extends RecyclerView.Adapter {
    /**
     * Chooses which item class and holder class are used; it is fixed for the adapter's life.
     */
    public final int kind;
    public AccountBalanceActivity activity;
    public ArrayList items;
    /**
     * Holds countdowns started by binds; an entry leaves it when its row is rebound, and all
     * entries leave on detach.
     */
    public ArrayList timers;

    public TopupWithdrawAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.kind) {
            case 0: {
                String status = ((CardTopup) this.items.get(position)).getStatus();
                // Compared exactly and case-sensitively: "Cancelled" gives 1, "Completed" gives 2,
                // and anything else, such as "Pending" or "completed", gives 0; a null status
                // throws.
                if (!status.equals("Cancelled")) {
                    if (!status.equals("Completed")) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
                return 1;
            }
            default: {
                // Same status-to-type mapping, applied to Withdraw items.
                String status = ((Withdraw) this.items.get(position)).getStatus();
                if (!status.equals("Cancelled")) {
                    if (!status.equals("Completed")) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
                return 1;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            default: {
                // The holder is cast by kind rather than by view type, which holds because
                // onCreateViewHolder builds holders by the same kind.
                WithdrawViewHolder withdrawHolder = (WithdrawViewHolder) holder;
                Withdraw withdraw = (Withdraw) this.items.get(position);
                TextView amountText = withdrawHolder.amountText;
                // dollarAmountText shows the amount in dollars, amountText the amount in ETB.
                TextView dollarAmountText = withdrawHolder.dollarAmountText;
                TextView statusText = withdrawHolder.statusText;
                TextView timeText = withdrawHolder.timeText;
                ProgressBar progressBar = withdrawHolder.progressBar;
                TextView countdownText = withdrawHolder.countdownText;
                amountText.setText(withdraw.getAmountWithdraw() + " ETB");
                // %.2f rounds to two decimals in the device locale, so 12.5 shows as $12.50, or
                // $12,50 where a comma is the decimal mark.
                dollarAmountText.setText(String.format(Locale.getDefault(), "$%.2f", new Object[]{withdraw.getAmountDollar()}));
                statusText.setText(withdraw.getStatus());
                // relativeTime = how long ago the transaction was made
                long timestampMillis = withdraw.getTimestamp().toDate().getTime();
                // A value below 10^12 is taken as seconds and scaled to milliseconds, e.g.
                // 1,700,000,000 becomes 1,700,000,000,000.
                if (timestampMillis < 1000000000000L) {timestampMillis *= 1000L;}
                long currentTimeMillis = System.currentTimeMillis();
                String relativeTime = null;
                // A future or non-positive time leaves relativeTime null, which clears the text.
                if (timestampMillis > currentTimeMillis || timestampMillis <= 0L) {} else {
                    // Buckets by elapsed ms: under 1 minute is "just now", under 2 is "a minute
                    // ago", under 50 minutes (3,000,000 ms) is "N minutes ago", under 90 minutes
                    // is "an hour ago", under 24 hours is "N hours ago", and anything longer
                    // counts days.
                    long diff = currentTimeMillis - timestampMillis;
                    if (diff < 60000L) {relativeTime = "just now";}
                    else if (diff < 120000L) {relativeTime = "a minute ago";}
                    else if (diff < 3000000L) {
                        // Whole minutes, rounded down: 150,000 ms gives "2 minutes ago".
                        relativeTime = util.StringUtils.concat(new StringBuilder(), diff / 60000L, " minutes ago");
                    }
                    else if (diff < 5400000L) {relativeTime = "an hour ago";}
                    else if (diff < 86400000L) {
                        // Whole hours, rounded down: 9,000,000 ms, which is 150 minutes, gives "2
                        // hours ago".
                        relativeTime = util.StringUtils.concat(new StringBuilder(), diff / 3600000L, " hours ago");
                    }
                    else {relativeTime = util.StringUtils.concat(new StringBuilder(), diff / 86400000L, " days ago");}
                }
                timeText.setText(relativeTime);
                // A holder bound again first stops the countdown of the item it showed before.
                ProgressCountDownTimer.cancelOn(countdownText, this.timers);
                // Matched without regard to case, unlike getItemViewType, so "pending" also gets a
                // countdown.
                if ("Pending".equalsIgnoreCase(withdraw.getStatus())) {
                    countdownText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    // The duration is stored in minutes: 15 gives 900,000 ms.
                    long durationMillis = withdraw.getCountdownDuration() * 60000;
                    countdownText = withdrawHolder.countdownText;
                    long nowMillis = System.currentTimeMillis();
                    long startMillis = withdraw.getTimestamp().toDate().getTime();
                    long expirationMillis = startMillis + durationMillis;
                    // Example: started 5 minutes ago with 15 minutes allowed leaves 600,000 ms, so
                    // the timer runs 10 minutes while the bar's scale covers all 15.
                    long remainingMillis = expirationMillis - nowMillis;
                    if (remainingMillis > 0L) {
                        // Max is an int, so durationMillis must stay within Integer.MAX_VALUE,
                        // about 35,791 minutes, for this cast to hold the value.
                        progressBar.setMax((int) durationMillis);
                        // Reset to 0 before starting; the timer's ticks then set it to the time
                        // already elapsed, e.g. 300,000 of 900,000.
                        progressBar.setProgress(0);
                        // Mode 2 lets the label switch to hours:minutes:seconds when more than 60
                        // minutes remain.
                        ProgressCountDownTimer timer = new ProgressCountDownTimer(remainingMillis, countdownText, durationMillis, progressBar, 2);
                        timer.start();
                        // Kept so onDetachedFromRecyclerView can cancel it later, and on the label so a later bind can.
                        this.timers.add(timer);
                        countdownText.setTag(timer);
                    } else {
                        // The deadline has already passed: show the same text and full bar that
                        // onFinish would, then hide the bar.
                        countdownText.setText("Processing...");
                        countdownText.setTextSize(16);
                        countdownText.setTypeface(null, Typeface.NORMAL);
                        progressBar.setProgress((int) durationMillis);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    countdownText.setVisibility(View.GONE);
                }
                break;
            }
            // Same steps as the withdraw branch, but with two dollar amounts and timer mode 0.
            case 0: {
                TopupViewHolder topupHolder = (TopupViewHolder) holder;
                CardTopup topup = (CardTopup) this.items.get(position);
                TextView amountText = topupHolder.amountText;
                TextView fundText = topupHolder.fundText;
                TextView statusText = topupHolder.statusText;
                TextView timeText = topupHolder.timeText;
                ProgressBar progressBar = topupHolder.progressBar;
                TextView countdownText = topupHolder.countdownText;
                amountText.setText(String.format(Locale.getDefault(), "$%.2f", new Object[]{topup.getAmount()}));
                fundText.setText(String.format(Locale.getDefault(), "$%.2f", new Object[]{topup.getAmountFund()}));
                statusText.setText(topup.getStatus());
                // relativeTime = how long ago the transaction was made
                long timestampMillis = topup.getTimestamp().toDate().getTime();
                // Same seconds-to-milliseconds scaling as for withdrawals, so a seconds value
                // still yields a sensible age.
                if (timestampMillis < 1000000000000L) {timestampMillis *= 1000L;}
                long currentTimeMillis = System.currentTimeMillis();
                String relativeTime = null;
                if (timestampMillis > currentTimeMillis || timestampMillis <= 0L) {} else {
                    long diff = currentTimeMillis - timestampMillis;
                    if (diff < 60000L) {relativeTime = "just now";}
                    else if (diff < 120000L) {relativeTime = "a minute ago";}
                    else if (diff < 3000000L) {relativeTime = util.StringUtils.concat(new StringBuilder(), diff / 60000L, " minutes ago");}
                    else if (diff < 5400000L) {relativeTime = "an hour ago";}
                    else if (diff < 86400000L) {relativeTime = util.StringUtils.concat(new StringBuilder(), diff / 3600000L, " hours ago");}
                    else {relativeTime = util.StringUtils.concat(new StringBuilder(), diff / 86400000L, " days ago");}
                }
                timeText.setText(relativeTime);
                // Must run before a new timer is tagged, or the old one would keep writing into
                // this reused label.
                ProgressCountDownTimer.cancelOn(countdownText, this.timers);
                if ("Pending".equalsIgnoreCase(topup.getStatus())) {
                    countdownText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    long durationMillis = topup.getCountdownDuration() * 60000;
                    countdownText = topupHolder.countdownText;
                    long nowMillis = System.currentTimeMillis();
                    long startMillis = topup.getTimestamp().toDate().getTime();
                    long expirationMillis = startMillis + durationMillis;
                    long remainingMillis = expirationMillis - nowMillis;
                    if (remainingMillis > 0L) {
                        progressBar.setMax((int) durationMillis);
                        progressBar.setProgress(0);
                        // Mode 0 never switches to hours, so a 90-minute wait shows 90:00.
                        ProgressCountDownTimer timer = new ProgressCountDownTimer(remainingMillis, countdownText, durationMillis, progressBar, 0);
                        timer.start();
                        this.timers.add(timer);
                        countdownText.setTag(timer);
                    } else {
                        countdownText.setText("Processing...");
                        countdownText.setTextSize(16);
                        countdownText.setTypeface(null, Typeface.NORMAL);
                        progressBar.setProgress((int) durationMillis);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    countdownText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            default: {
                View view;
                WithdrawViewHolder withdrawHolder;
                // Layouts follow the view types from getItemViewType(): 0 for ordinary rows, 1 for cancelled,
                // and any other value, in practice 2, for completed.
                if (viewType == 0) {
                    view = LayoutInflater.from(this.activity).inflate(2131492968, viewGroup, false);
                } else if (viewType == 1) {
                    view = LayoutInflater.from(this.activity).inflate(2131492966, viewGroup, false);
                } else {
                    view = LayoutInflater.from(this.activity).inflate(2131492967, viewGroup, false);
                }
                withdrawHolder = new WithdrawViewHolder(view);
                // Fields are assigned here rather than in the holder's constructor, so every
                // holder must come from this method.
                withdrawHolder.dollarAmountText = (TextView) view.findViewById(2131297036);
                withdrawHolder.amountText = (TextView) view.findViewById(2131297035);
                withdrawHolder.statusText = (TextView) view.findViewById(2131297053);
                withdrawHolder.timeText = (TextView) view.findViewById(2131297054);
                withdrawHolder.countdownText = (TextView) view.findViewById(2131297041);
                withdrawHolder.progressBar = (ProgressBar) view.findViewById(2131296884);
                return withdrawHolder;
            }
            // Top-up rows use their own three layouts but look up status, time, countdown and
            // progress views by the same ids as withdrawal rows.
            case 0: {
                View view;
                TopupViewHolder topupHolder;
                if (viewType == 0) {
                    view = LayoutInflater.from(this.activity).inflate(2131492957, viewGroup, false);
                } else if (viewType == 1) {
                    view = LayoutInflater.from(this.activity).inflate(2131492955, viewGroup, false);
                } else {
                    view = LayoutInflater.from(this.activity).inflate(2131492956, viewGroup, false);
                }
                topupHolder = new TopupViewHolder(view);
                topupHolder.amountText = view.findViewById(2131297034);
                topupHolder.fundText = view.findViewById(2131297038);
                topupHolder.statusText = view.findViewById(2131297053);
                topupHolder.timeText = view.findViewById(2131297054);
                topupHolder.countdownText = view.findViewById(2131297041);
                topupHolder.progressBar = view.findViewById(2131296884);
                return topupHolder;
            }
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Kind 1 and every other kind do the same: cancel every stored timer, then empty the list
        // so no countdown keeps updating views after the adapter leaves the RecyclerView.
        switch (this.kind) {
            case 1:
                ArrayList timerList = this.timers;
                for (int i = 0; i < timerList.size(); i++) {
                    ((CountDownTimer) timerList.get(i)).cancel();
                }
                // Labels' tags still hold the cancelled timers; a later cancelOn only cancels them
                // again and removes nothing from the empty list.
                this.timers.clear();
                break;
            default:
                ArrayList timerList2 = this.timers;
                for (int i = 0; i < timerList2.size(); i++) {
                    ((CountDownTimer) timerList2.get(i)).cancel();
                }
                this.timers.clear();
        }
    }
}
