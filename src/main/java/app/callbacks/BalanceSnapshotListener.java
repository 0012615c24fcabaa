/*
 * Copies numeric fields from a fetched Firestore document into fields of the balance activity and
 * writes them, formatted by the given DecimalFormat, into its text views. Type 0 handles the
 * pending and earned amounts, and any other type handles the main balance. A missing document or a
 * missing field counts as zero, so after a success the activity fields always hold a number.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.AccountBalanceActivity;

import com.google.firebase.firestore.DocumentSnapshot;

import java.text.DecimalFormat;

public final class BalanceSnapshotListener implements OnSuccessListener {

    /**
     * Type 0 fills accountPending and accountEarned; any other value fills accountBalance.
     */
    public final int type;
    public final AccountBalanceActivity activity;
    public final DecimalFormat format;

    public BalanceSnapshotListener(AccountBalanceActivity accountBalanceActivity, DecimalFormat decimalFormat, int type) {
        this.type = type;
        this.activity = accountBalanceActivity;
        this.format = decimalFormat;
    }

    @Override
    public final void onSuccess(Object result) {
        int type = this.type;
        DecimalFormat decimalFormat = this.format;
        AccountBalanceActivity accountBalanceActivity = this.activity;
        // The task result is cast to a DocumentSnapshot, so this listener must only be attached to
        // single-document reads.
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
        switch (type) {
            case 0: {
                if (documentSnapshot.exists()) {
                    Double pending = documentSnapshot.getDouble("account_pending");
                    if (pending == null) {
                        accountBalanceActivity.accountPending = 0.0d;
                    } else {
                        accountBalanceActivity.accountPending = pending.doubleValue();
                    }
                    accountBalanceActivity.statusView.setText(decimalFormat.format(accountBalanceActivity.accountPending));
                } else {
                    accountBalanceActivity.accountPending = 0.0d;
                    // When the document is absent, the text is built by concatenation instead of
                    // the formatter, so it reads "$0.0" whatever pattern the DecimalFormat uses.
                    accountBalanceActivity.statusView.setText("$" + accountBalanceActivity.accountPending);
                }
                // The earned amount is read even when the document does not exist; getDouble then
                // yields null, and the field is reset to 0.0.
                Double earned = documentSnapshot.getDouble("account_earned");
                if (earned == null) {
                    accountBalanceActivity.accountEarned = 0.0d;
                } else {
                    accountBalanceActivity.accountEarned = earned.doubleValue();
                }
                // The earned total is shown in nameView, while the pending total above goes to
                // statusView.
                accountBalanceActivity.nameView.setText(decimalFormat.format(accountBalanceActivity.accountEarned));
                return;
            }
            default: {
                if (documentSnapshot.exists()) {
                    Double balance = documentSnapshot.getDouble("account_balance");
                    if (balance == null) {
                        accountBalanceActivity.accountBalance = 0.0d;
                    } else {
                        accountBalanceActivity.accountBalance = balance.doubleValue();
                    }
                    accountBalanceActivity.balanceView.setText(decimalFormat.format(accountBalanceActivity.accountBalance));
                    return;
                }
                // This line is reached only when the document does not exist, so the balance shows
                // as "$0.0" rather than through the formatter.
                accountBalanceActivity.accountBalance = 0.0d;
                accountBalanceActivity.balanceView.setText("$" + accountBalanceActivity.accountBalance);
                return;
            }
        }
    }
}
