package app.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.messaging.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are filled by DepositTransferAdapter.onCreateViewHolder in transfer mode, not here.
 */
public class TransferViewHolder extends BaseViewHolder {
    public TextView nameText, amountText, timeText, statusText;
    public CircleImageView avatar;

    public TransferViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
