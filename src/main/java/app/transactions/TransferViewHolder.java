/*
 * Holds one transfer row's views, which DepositTransferAdapter assigns right after construction;
 * until then they are null.
 */
package app.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, amountText, timeText, statusText;
    public CircleImageView avatar;

    public TransferViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
