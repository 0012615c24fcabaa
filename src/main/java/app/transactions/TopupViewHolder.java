package app.transactions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.messaging.W_2;

/**
 * TopupWithdrawAdapter fills these fields after construction; before that they are null.
 */
public final class TopupViewHolder extends W_2 {
    public TextView amountText;
    public TextView countdownText;
    public TextView fundText;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView timeText;

    public TopupViewHolder(View view) {
        super(view);
    }

}
