/*
 * Handles taps on the payment options. Modes 0 and 1 select the individual or business card and
 * copy the fee text shown on screen into the activity's selectedFee, which PaymentClickListener
 * later requires to be non-empty. Both then show the bank list, hide the payment form and show the
 * selection in the summary. Any other mode copies the account number to the clipboard.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.PendingPaymentActivity;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PendingPaymentActivity activity;

    public PaymentOptionClickListener(PendingPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PendingPaymentActivity pendingPaymentActivity;
        String selectedFee;
        switch (this.mode) {
            case 0:
                pendingPaymentActivity = this.activity;
                // The fee is taken as the view's display text, so whatever format that text uses
                // is what gets stored and shown as the total.
                selectedFee = pendingPaymentActivity.individualFeeText.getText().toString();
                pendingPaymentActivity.selectedCardType = "Individual Card";
                pendingPaymentActivity.selectedFee = selectedFee;
                Toast.makeText(pendingPaymentActivity, "Individual Card Selected", Toast.LENGTH_SHORT).show();
                pendingPaymentActivity.bankListLayout.setVisibility(View.VISIBLE);
                pendingPaymentActivity.paymentFormLayout.setVisibility(View.GONE);
                pendingPaymentActivity.totalText.setText(pendingPaymentActivity.selectedFee);
                // The card type is put into userNameText, so that view shows the chosen card and
                // not a user name.
                pendingPaymentActivity.userNameText.setText(pendingPaymentActivity.selectedCardType);
                return;
            case 1:
                pendingPaymentActivity = this.activity;
                selectedFee = pendingPaymentActivity.businessFeeText.getText().toString();
                pendingPaymentActivity.selectedCardType = "Business Card";
                pendingPaymentActivity.selectedFee = selectedFee;
                Toast.makeText(pendingPaymentActivity, "Business Card Selected", Toast.LENGTH_SHORT).show();
                pendingPaymentActivity.bankListLayout.setVisibility(View.VISIBLE);
                pendingPaymentActivity.paymentFormLayout.setVisibility(View.GONE);
                pendingPaymentActivity.totalText.setText(pendingPaymentActivity.selectedFee);
                pendingPaymentActivity.userNameText.setText(pendingPaymentActivity.selectedCardType);
                return;
            default:
                pendingPaymentActivity = this.activity;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, which returns a
                // ClipboardManager.
                ClipboardManager clipboard = (ClipboardManager) pendingPaymentActivity.getSystemService("clipboard");
                String selection = pendingPaymentActivity.accountNumber;
                // The clip is labelled "Account Number"; a null accountNumber would put an
                // empty-text clip on the clipboard.
                clipboard.setPrimaryClip(ClipData.newPlainText("Account Number", selection));
                Toast.makeText(pendingPaymentActivity, "Copied", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
