/*
 * Final step of the withdraw chain, run after the request document is stored. It builds a text
 * summary of selected request fields and passes it to MessageSender.send. It then copies the new
 * pending and remaining balances onto the activity, triggers both balance reloads, merges the
 * balance update into the user document once more and closes the screen.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.WithdrawActivity;

import app.messaging.MessageSender;
import com.google.firebase.firestore.SetOptions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WithdrawSuccessListener implements OnSuccessListener {

    public final WithdrawClickHandler handler;
    public final HashMap withdrawData;
    public final double pendingBalance;

    public final double remainingBalance;
    public final HashMap balanceUpdate;

    public WithdrawSuccessListener(WithdrawClickHandler withdrawClickHandler, HashMap withdrawData, double pendingBalance, double remainingBalance, HashMap balanceUpdate) {
        this.handler = withdrawClickHandler;
        this.withdrawData = withdrawData;
        this.pendingBalance = pendingBalance;
        this.remainingBalance = remainingBalance;
        this.balanceUpdate = balanceUpdate;
    }

    @Override
    public final void onSuccess(Object result) {
        WithdrawActivity withdrawActivity = this.handler.activity;
        StringBuilder message = new StringBuilder();
        // The heading is inserted at position 0 of the empty builder, so it always comes first.
        message.insert(0, "\uD83D\uDCB3 Withdraws Request\n");
        // Only these fields of the request go into the message
        List reportedFields = Arrays.asList("amountBirr", "amountDollar", "amountWithdraw", "status", "bankName", "bankAccountNumber", "userEmail", "phoneNumber", "userName", "countdownDuration", "fee");
        // Lines follow the HashMap's iteration order, which is unspecified and not the order of
        // reportedFields. Keys not in the list, such as withdrawId, userId, cardId and timestamp,
        // are left out.
        for (Map.Entry entry : (Set<Map.Entry>) this.withdrawData.entrySet()) {
            if (reportedFields.contains(entry.getKey())) {
                // Values are appended in their toString form, so amountDollar appears as, for
                // example, "50.0".
                message.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
            }
        }
        // ReceiptSentCallback receives this handler, the message builder, the content view and
        // code 5.
        MessageSender.send(message.toString(), new ReceiptSentCallback(this.handler, message, withdrawActivity.findViewById(android.R.id.content), 5));
        // The activity's fields are set to the values computed before the chain began, and then
        // the two loads are called.
        withdrawActivity.pendingBalance = this.pendingBalance;
        withdrawActivity.accountBalance = this.remainingBalance;
        withdrawActivity.loadUserAccountBalance();
        withdrawActivity.loadUserEtbBalance();
        withdrawActivity.firestore.collection("users").document(withdrawActivity.userId).set(this.balanceUpdate, SetOptions.merge());
        // finish closes the withdraw screen right after these calls are started, without waiting
        // on the send, the reloads or the merge.
        withdrawActivity.finish();
    }
}
