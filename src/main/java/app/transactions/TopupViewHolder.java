package app.transactions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * TopupWithdrawAdapter fills these fields after construction; before that they are null.
 */
public final class TopupViewHolder extends RecyclerView.ViewHolder {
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
