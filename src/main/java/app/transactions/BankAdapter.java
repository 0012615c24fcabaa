/*
 * Binds a list of Bank items to RecyclerView rows built as BankViewHolder, showing name, account
 * number, owner and a logo loaded through Glide. The row whose position equals selectedPosition
 * gets its own background, account-number color and bold weight, and every other row gets the
 * plain style. Clicks are handled by the listener that BankViewHolder sets on each row.
 */
package app.transactions;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draleno.blacklionbank.classes.Bank;

import java.util.ArrayList;
import java.util.List;

public final class BankAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity listener;
    public final List banks;
    /**
     * -1 matches no position, so until it changes every row binds with the unselected style.
     */
    public int selectedPosition = -1;

    /**
     * The list is kept as given, not copied. The listener is cast to AppCompatActivity, so any
     * other implementation throws here.
     */
    public BankAdapter(ArrayList banks, BankSelectListener bankSelectListener) {
        this.banks = banks;
        this.listener = (AppCompatActivity) bankSelectListener;
    }

    @Override
    public final int getItemCount() {
        return this.banks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder bankViewHolder = (BankViewHolder) holder;
        Bank bank = (Bank) this.banks.get(position);
        boolean isSelected = position == this.selectedPosition;
        Context context = bankViewHolder.logoView.getContext();
        bankViewHolder.nameText.setText(bank.getName());
        bankViewHolder.bankNumberText.setText(bank.getAccountNumber());
        bankViewHolder.ownerText.setText(bank.getOwnerName());
        // The placeholder drawable is shown in the logo view while Glide loads the image from the
        // logo URL.
        Glide.with(context).load(bank.getLogoUrl()).placeholder(2131230974).into(bankViewHolder.logoView);
        if (isSelected) {
            bankViewHolder.itemView.setBackgroundResource(2131231059);
            bankViewHolder.bankNumberText.setTextColor(ContextCompat.getColor(bankViewHolder.itemView.getContext(), 2131099777));
            // Bold or normal, keeping the current typeface family.
            bankViewHolder.bankNumberText.setTypeface(bankViewHolder.bankNumberText.getTypeface(), Typeface.BOLD);
            return;
        }
        // Both branches set background, color and typeface, because a recycled row may still carry
        // the selected style from an earlier bind.
        bankViewHolder.itemView.setBackgroundResource(2131230934);
        bankViewHolder.bankNumberText.setTextColor(ContextCompat.getColor(bankViewHolder.itemView.getContext(), 2131100487));
        bankViewHolder.bankNumberText.setTypeface(bankViewHolder.bankNumberText.getTypeface(), Typeface.NORMAL);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; the holder
        // keeps this adapter in its adapter field.
        return new BankViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131492954, viewGroup, false));
    }
}
