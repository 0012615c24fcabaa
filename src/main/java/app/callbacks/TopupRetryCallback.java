/*
 * Reacts to the result of sending a top-up request message. A failure shows a toast and posts a
 * RetryRunnable two seconds later on the main thread with the same message and root view. Success
 * fills the done screen with the masked card number, the formatted net amount and the countdown
 * length, and switches the layouts to the done state.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draleno.blacklionbank.AccountBalanceActivity;

import app.dispatch.RetryRunnable;
import app.listeners.TopupCallback;

public final class TopupRetryCallback implements TopupCallback {
    public final CardTopupClickListener topupListener;
    public final TextView cardNumberView;
    public final TextView amountView;
    public final double amount;
    public final TextView countdownView;
    public final LinearLayout doneLayout;
    public final LinearLayout formLayout;
    public final LinearLayout loadingLayout;
    public final ImageView iconView;
    public final LinearLayout summaryLayout;
    /**
     * Holds the message text that was sent, so a retry can send it again unchanged.
     */
    public final StringBuilder statusBuilder;
    public final View rootView;

    public TopupRetryCallback(CardTopupClickListener topupListener, TextView cardNumberView, TextView amountView, double amount, TextView countdownView, LinearLayout doneLayout, LinearLayout formLayout, LinearLayout loadingLayout, ImageView iconView, LinearLayout summaryLayout, StringBuilder statusBuilder, View rootView) {
        this.topupListener = topupListener;
        this.cardNumberView = cardNumberView;
        this.amountView = amountView;
        this.amount = amount;
        this.countdownView = countdownView;
        this.doneLayout = doneLayout;
        this.formLayout = formLayout;
        this.loadingLayout = loadingLayout;
        this.iconView = iconView;
        this.summaryLayout = summaryLayout;
        this.statusBuilder = statusBuilder;
        this.rootView = rootView;
    }

    @Override
    public final void onRetry(Exception exc) {
        Toast.makeText(topupListener.topupScreen.activity, "Retrying to submit card top-up request", Toast.LENGTH_LONG).show();
        // The Handler is tied to the main looper, so the retry runs on the UI thread even if
        // onRetry was called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new RetryRunnable(this, statusBuilder, rootView), 2000L);
    }

    @Override
    public final void onTopupSuccess() {
        StringBuilder maskedCard = new StringBuilder();
        maskedCard.insert(0, "**** ");
        AccountBalanceActivity accountBalanceActivity = topupListener.topupScreen.activity;
        String cardNumber = accountBalanceActivity.cardNumber;
        // Keeps the last four characters, so "4111222233334444" becomes "**** 4444"; a card number
        // shorter than four characters makes substring throw.
        maskedCard.append(cardNumber.substring(cardNumber.length() - 4));
        cardNumberView.setText(maskedCard.toString());
        // amount is the net after fees, so with the earlier example the done screen shows 93
        // formatted in the screen's currency, not 100.
        String formattedAmount = accountBalanceActivity.currencyFormat.format(amount);
        amountView.setText(formattedAmount);
        String duration = accountBalanceActivity.topupDuration;
        // topupDuration is shown as raw text, the same string that was parsed as the countdown
        // when the request was built.
        countdownView.setText(duration + " Minutes");
        // Only the done layout and the icon stay visible; loading, form and summary are hidden.
        doneLayout.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.GONE);
        Toast.makeText(topupListener.topupScreen.activity, "Card Top-up Requested", Toast.LENGTH_SHORT).show();
    }
}
