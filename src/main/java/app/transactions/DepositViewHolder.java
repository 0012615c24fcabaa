/*
 * Holds the text views of one deposit row as public fields; the constructor sets none of them, so
 * whoever creates the holder must assign them before binding.
 */
package app.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DepositViewHolder extends RecyclerView.ViewHolder {
    public TextView totalAmountText;
    public TextView statusText;
    public TextView timeText;
    public TextView bankText;
    public TextView accountNameText;
    public TextView accountNumberText;
    public TextView depositIdText;
    public TextView amountText;
    public TextView p2pPriceText;
    public TextView countdownText;
    public DepositViewHolder(View view) {
        super(view);
    }
}
