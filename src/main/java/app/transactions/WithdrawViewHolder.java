package app.transactions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.messaging.BaseViewHolder;

public class WithdrawViewHolder extends BaseViewHolder {
    public TextView nameText, amountText, idText, timeText, statusText;
    public ProgressBar progressBar;

    /**
     * All fields start null, because this constructor does not look up any views.
     */
    public WithdrawViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
