/*
 * Checks the top-up amount typed into the dialog and, when it passes, fills the fee summary and
 * switches the dialog to the summary layout. The parsed amount is stored in the balance screen's
 * topupAmount field, so it stays there even when a later check rejects it. The checks run in
 * order: empty input, below the minimum, above the maximum, above the balance, then less than $10
 * left. The first check that fails shows a toast, sets an error on the field and stops.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draleno.blacklionbank.AccountBalanceActivity;

public final class TopupConfirmListener implements View.OnClickListener {
    /**
     * Gives access to the balance screen, which holds the limits, fees, balance, card number and
     * currency formatter.
     */
    public final AccountBalanceClickListener owner;
    public final EditText amountInput;
    public final TextView fixedFeeView;
    public final TextView percentFeeView;
    public final TextView feeAmountView;
    public final TextView totalView;
    public final TextView balanceAfterView;
    public final TextView cardMaskView;
    public final TextView durationView;
    public final TextView remainingBalanceView;
    /**
     * resultLayout is the summary shown on success, and the other three layouts are hidden at that
     * point.
     */
    public final LinearLayout resultLayout;
    public final LinearLayout formLayout;
    public final LinearLayout secondaryLayout;
    public final LinearLayout tertiaryLayout;

    public TopupConfirmListener(AccountBalanceClickListener owner, EditText amountInput, TextView fixedFeeView, TextView percentFeeView, TextView feeAmountView, TextView totalView, TextView balanceAfterView, TextView cardMaskView, TextView durationView, TextView remainingBalanceView, LinearLayout resultLayout, LinearLayout formLayout, LinearLayout secondaryLayout, LinearLayout tertiaryLayout) {
        this.owner = owner;
        this.amountInput = amountInput;
        this.fixedFeeView = fixedFeeView;
        this.percentFeeView = percentFeeView;
        this.feeAmountView = feeAmountView;
        this.totalView = totalView;
        this.balanceAfterView = balanceAfterView;
        this.cardMaskView = cardMaskView;
        this.durationView = durationView;
        this.remainingBalanceView = remainingBalanceView;
        this.resultLayout = resultLayout;
        this.formLayout = formLayout;
        this.secondaryLayout = secondaryLayout;
        this.tertiaryLayout = tertiaryLayout;
    }

    // Validates the entered top-up amount against the limits and balance, then shows the fee summary.
    @Override
    public final void onClick(View view) {
        EditText input = this.amountInput;
        // Only an entirely empty string is caught here. Whitespace or other non-numeric text
        // reaches parseDouble, which throws NumberFormatException out of this method.
        boolean empty = input.getText().toString().isEmpty();
        AccountBalanceClickListener listener = this.owner;
        if (!empty) {
            // Stored before any limit check, so a rejected value stays in topupAmount until the
            // next confirm.
            listener.activity.topupAmount = Double.parseDouble(input.getText().toString());
            AccountBalanceActivity activity = listener.activity;
            double value = activity.topupAmount;
            double limit = activity.minTopup;
            // An amount equal to the minimum passes, and only strictly smaller amounts are
            // rejected.
            if (value < limit) {
                activity = listener.activity;
                value = activity.minTopup;
                Toast.makeText(activity, "Minimum card top-up amount is $" + value, Toast.LENGTH_SHORT).show();
                // The toast shows the raw double, such as "$5.0", while the field error uses
                // "%.0f", which rounds half up, so 5.0 shows as "$5" and 5.5 as "$6".
                input.setError("Minimum card top-up amount is $" + String.format("%.0f", listener.activity.minTopup));
            } else {
                activity = listener.activity;
                value = activity.topupAmount;
                limit = activity.maxTopup;
                // An amount equal to the maximum passes, and only strictly larger amounts are
                // rejected.
                if (value > limit) {
                    activity = listener.activity;
                    value = activity.maxTopup;
                    Toast.makeText(activity, "Maximum card top-up amount is $" + value, Toast.LENGTH_SHORT).show();
                    input.setError("Maximum card top-up amount is $" + String.format("%.0f", listener.activity.maxTopup));
                } else {
                    activity = listener.activity;
                    double balance = activity.accountBalance;
                    double amount = activity.topupAmount;
                    if (balance < amount) {
                        Toast.makeText(activity, "Insufficient account balance", Toast.LENGTH_SHORT).show();
                        input.setError("Insufficient account balance");
                    } else if (balance - amount < 10.0D) {
                        Toast.makeText(activity, "Minimum $10 must remain in account", Toast.LENGTH_SHORT).show();
                        input.setError("Minimum $10 must remain in account");
                    } else {
                        // feePercentage is a fraction: with 0.02 and an amount of 200, percentFee
                        // is 4, and with a flatFee of 1.5, totalFee is 5.5.
                        double percentFee = activity.feePercentage * amount;
                        double fixedFee = activity.flatFee;
                        double totalFee = percentFee + fixedFee;
                        TextView target = this.fixedFeeView;
                        String text = activity.currencyFormat.format(fixedFee);
                        target.setText(text);
                        // Multiplying by 100 turns the fraction into a percent label, and the
                        // double is concatenated as it is, so 0.02 gives "2.0% Fee".
                        text = listener.activity.feePercentage * 100.0 + "% Fee";
                        this.percentFeeView.setText(text);
                        target = this.feeAmountView;
                        AccountBalanceActivity current = listener.activity;
                        // Recomputed from the stored fields, this gives the same value as
                        // percentFee.
                        text = current.currencyFormat.format(current.topupAmount * current.feePercentage);
                        target.setText(text);
                        target = this.totalView;
                        text = listener.activity.currencyFormat.format(totalFee);
                        target.setText(text);
                        // The amount minus all fees: in the example above, 200 - 5.5 = 194.5.
                        text = listener.activity.currencyFormat.format(amount - totalFee);
                        this.balanceAfterView.setText(text);
                        target = this.cardMaskView;
                        listener = this.owner;
                        text = listener.activity.cardNumber;
                        // Keeps only the last four characters, so "1234567812345678" becomes "****
                        // 5678". A card number shorter than four characters makes substring throw
                        // StringIndexOutOfBoundsException.
                        text = "**** " + text.substring(text.length() - 4);
                        target.setText(text);
                        target = this.durationView;
                        text = listener.activity.topupDuration + " Minutes";
                        target.setText(text);
                        target = this.remainingBalanceView;
                        AccountBalanceActivity latest = listener.activity;
                        // Only the amount is taken from the account balance, with fees not
                        // subtracted: 500 - 200 = 300.
                        double remaining = latest.accountBalance - latest.topupAmount;
                        text = latest.currencyFormat.format(remaining);
                        target.setText(text);
                        // The layout switch made here is the one BackKeyListener reverses when
                        // back is pressed.
                        this.resultLayout.setVisibility(View.VISIBLE);
                        this.formLayout.setVisibility(View.GONE);
                        this.secondaryLayout.setVisibility(View.GONE);
                        this.tertiaryLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            Toast.makeText(listener.activity, "Enter top-up amount.", Toast.LENGTH_SHORT).show();
            input.setError("Amount required to top-up card.");
        }

    }
}
