/*
 * Holds one bank row's name, account number, owner and logo views, looked up once when the holder
 * is created so binds need not search the row again, and attaches a BankRowClickListener to the
 * whole row.
 */
package app.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BankViewHolder extends RecyclerView.ViewHolder {
    public final BankAdapter adapter;
    public final TextView bankNumberText;
    public final TextView nameText;
    public final TextView ownerText;
    public final ImageView logoView;
    public final View itemView;

    public BankViewHolder(BankAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
        this.nameText = view.findViewById(2131297050);
        this.bankNumberText = view.findViewById(2131297032);
        this.ownerText = view.findViewById(2131297051);
        this.logoView = view.findViewById(2131296689);
        // The listener is given this holder, and through it the adapter.
        view.setOnClickListener(new listeners.BankRowClickListener(this, 11));
    }
}
