package listeners;

import android.view.View;

import app.transactions.BankAdapter;
import app.transactions.BankSelectListener;
import app.transactions.BankViewHolder;

import com.draleno.blacklionbank.classes.Bank;

/**
 * A tap on a bank row (kind 11): the row becomes the selected one, the list redraws its selection
 * and the screen hears which bank was chosen (BankSelectListener.onBankSelected).
 */
public final class BankRowClickListener implements View.OnClickListener {
    public final BankViewHolder holder;
    public final int kind;

    public BankRowClickListener(BankViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        BankAdapter adapter = holder.adapter;
        // A row no longer bound to a position (-1) is ignored.
        if (position < 0 || position >= adapter.banks.size()) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        ((BankSelectListener) adapter.listener).onBankSelected((Bank) adapter.banks.get(position));
    }
}
