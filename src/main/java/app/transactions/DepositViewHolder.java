package app.transactions;

import android.view.View;
import android.widget.TextView;

import app.messaging.BaseViewHolder;

/**
 * Only the constructor is defined, so every field stays null until assigned by whoever creates the
 * holder.
 */
public final class DepositViewHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView amountText;
    public TextView bankText;
    public TextView dateText;
    public TextView statusText;
    public TextView feeText;
    public TextView totalText;
    public TextView p2pText;
    public TextView proofText;
    public TextView timeText;
    public DepositViewHolder(View view) {
        super(view);
    }
}
