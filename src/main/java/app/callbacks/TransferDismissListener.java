package app.callbacks;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.draleno.blacklionbank.TransferAmountActivity;

public final class TransferDismissListener implements DialogInterface.OnDismissListener {
    public final TransferAmountActivity activity;
    public final LinearLayout resultLayout;

    public TransferDismissListener(TransferAmountActivity activity, LinearLayout resultLayout) {
        this.activity = activity;
        this.resultLayout = resultLayout;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        TransferAmountActivity transferMoneyActivity = this.activity;
        transferMoneyActivity.getClass();
        // Reset the transfer form only when the dialog closes on the result screen.
        if (this.resultLayout.getVisibility() == 0) {
            transferMoneyActivity.recipientLayout.setVisibility(8);
            transferMoneyActivity.formLayout.setVisibility(0);
            transferMoneyActivity.continueButton.setVisibility(0);
            transferMoneyActivity.recipientInput.setText("");
            transferMoneyActivity.amountInput.setText("");
            transferMoneyActivity.noteInput.setText("");
        }
    }
}
