package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import F4.SetOptions;

import java.util.HashMap;

public final class WithdrawPendingSuccessListener implements OnSuccessListener {

    public final WithdrawClickHandler handler;
    public final String withdrawId;
    public final HashMap withdrawData;

    public final double pendingBalance;
    public final double remainingBalance;
    public final HashMap balanceUpdate;

    public WithdrawPendingSuccessListener(WithdrawClickHandler withdrawClickHandler, String str, HashMap hashMap, double d, double d2, HashMap hashMap2) {
        this.handler = withdrawClickHandler;
        this.withdrawId = str;
        this.withdrawData = hashMap;
        this.pendingBalance = d;
        this.remainingBalance = d2;
        this.balanceUpdate = hashMap2;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.handler.activity.firestore.a("withdraws").i(this.withdrawId).d(this.withdrawData, SetOptions.b)
                .addOnSuccessListener(new WithdrawSuccessListener(this.handler, this.withdrawData, this.pendingBalance, this.remainingBalance, this.balanceUpdate))
                .addOnFailureListener(new WithdrawUpdateFailureListener(this.handler, 1));
    }
}
