package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.WithdrawActivity;

import app.messaging.MessageSender;
import F4.SetOptions;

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

    public WithdrawSuccessListener(WithdrawClickHandler withdrawClickHandler, HashMap hashMap, double d, double d2, HashMap hashMap2) {
        this.handler = withdrawClickHandler;
        this.withdrawData = hashMap;
        this.pendingBalance = d;
        this.remainingBalance = d2;
        this.balanceUpdate = hashMap2;
    }

    @Override
    public final void onSuccess(Object obj) {
        WithdrawActivity withdrawActivity = this.handler.activity;
        StringBuilder sb = new StringBuilder();
        sb.insert(0, "\uD83D\uDCB3 Withdraws Request\n");
        // Only these fields of the request go into the message
        List reportedFields = Arrays.asList("amountBirr", "amountDollar", "amountWithdraw", "status", "bankName", "bankAccountNumber", "userEmail", "phoneNumber", "userName", "countdownDuration", "fee");
        for (Map.Entry entry : (Set<Map.Entry>) this.withdrawData.entrySet()) {
            if (reportedFields.contains(entry.getKey())) {
                sb.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
            }
        }
        MessageSender.send(sb.toString(), new ReceiptSentCallback(this.handler, sb, withdrawActivity.findViewById(android.R.id.content), 5));
        withdrawActivity.maximumWithdraw = this.pendingBalance;
        withdrawActivity.minimumWithdraw = this.remainingBalance;
        withdrawActivity.loadUserAccountBalance();
        withdrawActivity.loadUserEtbBalance();
        withdrawActivity.firestore.a("users").i(withdrawActivity.userId).d(this.balanceUpdate, SetOptions.c);
        withdrawActivity.finish();
    }
}
