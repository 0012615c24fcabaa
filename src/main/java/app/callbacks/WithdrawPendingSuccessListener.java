/*
 * Second step of the withdraw chain. Once the pending total has been merged into the user
 * document, it writes the full request map to "withdraws" under the id chosen earlier. It passes
 * the pending, remaining-balance and balance-update values unchanged to WithdrawSuccessListener,
 * and reports a failed request write through WithdrawUpdateFailureListener type 1.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class WithdrawPendingSuccessListener implements OnSuccessListener {

    public final WithdrawClickHandler handler;
    public final String withdrawId;
    public final HashMap withdrawData;

    public final double pendingBalance;
    public final double remainingBalance;
    public final HashMap balanceUpdate;

    public WithdrawPendingSuccessListener(WithdrawClickHandler withdrawClickHandler, String withdrawId, HashMap withdrawData, double pendingBalance, double remainingBalance, HashMap balanceUpdate) {
        this.handler = withdrawClickHandler;
        this.withdrawId = withdrawId;
        this.withdrawData = withdrawData;
        this.pendingBalance = pendingBalance;
        this.remainingBalance = remainingBalance;
        this.balanceUpdate = balanceUpdate;
    }

    @Override
    public final void onSuccess(Object result) {
        // set without merge options replaces any existing document with this id by the request
        // map.
        this.handler.activity.firestore.collection("withdraws").document(this.withdrawId).set(this.withdrawData)
                .addOnSuccessListener(new WithdrawSuccessListener(this.handler, this.withdrawData, this.pendingBalance, this.remainingBalance, this.balanceUpdate))
                .addOnFailureListener(new WithdrawUpdateFailureListener(this.handler, 1));
    }
}
