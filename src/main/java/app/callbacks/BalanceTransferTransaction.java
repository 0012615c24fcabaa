/*
 * Moves an amount between two Firestore user documents inside one transaction. It reads both
 * account_balance fields, checks that the sender can cover the amount, and writes the debited and
 * credited balances back. The debited document comes from the uid given to the constructor. The
 * credited one comes from the activity's selectedUid, which must be set before Firestore runs the
 * function.
 */
package app.callbacks;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.draleno.blacklionbank.TransferAmountActivity;

import java.util.HashMap;
import java.util.Map;

public final class BalanceTransferTransaction implements Transaction.Function<Void> {
    /**
     * Uid of the debited user's document. The constructor fills it from its senderUid argument.
     */
    public final String recipientId;
    public final double amount;
    public final TransferAmountActivity activity;

    public BalanceTransferTransaction(TransferAmountActivity activity, String senderUid, double amount) {
        this.activity = activity;
        this.recipientId = senderUid;
        this.amount = amount;
    }

    @Override
    public Void apply(Transaction transaction) throws FirebaseFirestoreException {
        TransferAmountActivity outer = activity;

        DocumentReference senderRef = outer.firestore.collection("users").document(recipientId);
        DocumentReference recipientRef =
                outer.firestore.collection("users").document(outer.selectedUid);

        // Without this check, both updates would hit one document and the later write, original
        // balance + amount, would win, so the balance would grow.
        if (senderRef.getPath().equals(recipientRef.getPath())) {
            throw new FirebaseFirestoreException("You can not send to yourself",
                    FirebaseFirestoreException.Code.FAILED_PRECONDITION);
        }

        // A missing field counts as 0, so a user with no balance fails the check below for any
        // positive amount.
        Double senderBalanceSnapshot = transaction.get(senderRef).getDouble("account_balance");
        double currentSenderBalance = senderBalanceSnapshot == null ? 0 : senderBalanceSnapshot;
        // !(amount > 0) rejects NaN as well as zero and negatives. With balance 50, amount 80
        // throws, while amount 50 passes and leaves 0. Throwing aborts the transaction, so neither
        // update is written.
        if (!(amount > 0) || amount > currentSenderBalance) {
            throw new FirebaseFirestoreException("Insufficient balance",
                    FirebaseFirestoreException.Code.FAILED_PRECONDITION);
        }
        double senderBalance = currentSenderBalance - amount;
        // Both reads happen before either update, as Firestore transactions require all reads to
        // come before writes.
        Double recipientBalanceSnapshot = transaction.get(recipientRef).getDouble("account_balance");
        double recipientBalance = recipientBalanceSnapshot == null ? 0 : recipientBalanceSnapshot;
        double newRecipientBalance = recipientBalance + amount;

        Map<String, Object> senderUpdate = new HashMap<>();
        senderUpdate.put("account_balance", senderBalance);
        transaction.update(senderRef, senderUpdate);

        Map<String, Object> recipientUpdate = new HashMap<>();
        recipientUpdate.put("account_balance", newRecipientBalance);
        transaction.update(recipientRef, recipientUpdate);
        return null;
    }
}
