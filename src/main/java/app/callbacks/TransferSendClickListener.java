/*
 * Starts a balance transfer when the send button is clicked. It rejects an amount above the
 * activity's balance field, switches the screen to its loading state and runs
 * BalanceTransferTransaction in Firestore. The views given to the constructor are passed unchanged
 * to TransferSuccessListener and TransferFailureListener.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draleno.blacklionbank.TransferAmountActivity;

public final class TransferSendClickListener implements View.OnClickListener {
    public final TransferAmountActivity activity;
    /**
     * The amount is final, so one listener instance sends the same amount on every click.
     */
    public final double amount;

    public final LinearLayout loadingLayout;
    public final ImageView statusIcon;
    public final LinearLayout errorLayout;
    public final LinearLayout formLayout;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;

    public TransferSendClickListener(
            TransferAmountActivity activity,
            double amount,

            LinearLayout loadingLayout,
            ImageView statusIcon,
            LinearLayout errorLayout,
            LinearLayout formLayout,

            TextView titleView,
            TextView subtitleView,
            TextView amountView,
            TextView dateView
    ) {
        this.activity = activity;
        this.amount = amount;

        this.loadingLayout = loadingLayout;
        this.statusIcon = statusIcon;
        this.errorLayout = errorLayout;
        this.formLayout = formLayout;

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {

        TransferAmountActivity outer = activity;

        // This check uses the balance held by the activity. The transaction re-reads the stored
        // balance and rejects what it can't cover. For example, a held balance of 100 lets 80
        // through, and if the stored balance is now 50 the transaction fails.
        if (amount > outer.balance) {
            Toast.makeText(outer, "Insufficient balance", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the loading layout stays visible while the transaction runs; the icon, error and
        // form are hidden.
        loadingLayout.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);

        // Needs a signed-in user. This uid names the document that the transaction debits.
        String senderUid = outer.auth.getCurrentUser().getUid();

        // Firestore may run the transaction function more than once if the documents change during
        // an attempt, and each run re-reads both balances.
        outer.firestore
                .runTransaction(new BalanceTransferTransaction(outer,senderUid,amount))
                .addOnSuccessListener(new TransferSuccessListener(
                            outer,
                            amount,
                            senderUid,

                            errorLayout,
                            formLayout,
                            statusIcon,
                            loadingLayout,

                            titleView,
                            subtitleView,
                            amountView,
                            dateView))
                .addOnFailureListener(new TransferFailureListener(
                        outer,
                        loadingLayout,
                        errorLayout,
                        formLayout,
                        statusIcon));
    }
}
