/*
 * The constructor only hands the row to RecyclerView, so the amount, countdown, status, time and
 * progress fields stay null until whoever builds the holder assigns them.
 */
package app.transactions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

public class WithdrawViewHolder extends RecyclerView.ViewHolder {
    public TextView dollarAmountText, amountText, countdownText, statusText, timeText;
    public ProgressBar progressBar;

    public WithdrawViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
