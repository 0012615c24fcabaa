package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.WithdrawActivity;

import F4.SetOptions;
import F4.p_2;

import java.util.HashMap;

public final class WithdrawClickHandler implements View.OnClickListener {

    public final WithdrawActivity activity;
    public final int type;

    public WithdrawClickHandler(WithdrawActivity withdrawActivity, int i) {
        this.type = i;
        this.activity = withdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        WithdrawActivity withdrawActivity = this.activity;
        switch (type) {
            case 0:
                if (withdrawActivity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(withdrawActivity, "Enter withdraw amount.", 0).show();
                    withdrawActivity.amountInput.setError("Amount required to withdraw.");
                    return;
                }
                double parseDouble = Double.parseDouble(withdrawActivity.amountInput.getText().toString().replaceAll(",", ""));
                double d = withdrawActivity.p2pRate;
                if (parseDouble < d) {
                    Toast.makeText(withdrawActivity, "Minimum withdraw amount is $" + withdrawActivity.p2pRate, 0).show();
                    withdrawActivity.amountInput.setError("Minimum withdraw amount is $" + String.format("%.0f", withdrawActivity.p2pRate));
                    return;
                }
                if (parseDouble > withdrawActivity.usdtPrice) {
                    Toast.makeText(withdrawActivity, "Maximum withdraw amount is $" + withdrawActivity.usdtPrice, 0).show();
                    withdrawActivity.amountInput.setError("Maximum withdraw amount is $" + String.format("%.0f", withdrawActivity.usdtPrice));
                    return;
                }
                double d2 = withdrawActivity.minimumWithdraw;
                if (d2 < parseDouble) {
                    Toast.makeText(withdrawActivity, "Insufficient account balance", 0).show();
                    withdrawActivity.amountInput.setError("Insufficient account balance");
                    return;
                } else if (d2 - parseDouble < 10.0d) {
                    Toast.makeText(withdrawActivity, "Minimum $10 must remain in account", 0).show();
                    withdrawActivity.amountInput.setError("Minimum $10 must remain in account");
                    return;
                } else {
                    withdrawActivity.cardLayout.setVisibility(View.VISIBLE);
                    withdrawActivity.bankSelectorLayout.setVisibility(View.GONE);
                    return;
                }
            default:
                withdrawActivity.convertedAmount = Double.parseDouble(withdrawActivity.amountInput.getText().toString().replaceAll(",", ""));
                if (withdrawActivity.accountInput.getText().toString().isEmpty()) {
                    Toast.makeText(withdrawActivity, "Enter your account number", 0).show();
                    withdrawActivity.accountInput.setError("Enter your account number");
                    return;
                } else if (withdrawActivity.convertedAmount <= withdrawActivity.minimumWithdraw) {
                    withdrawActivity.loadingIndicator.setVisibility(View.VISIBLE);
                    String key = withdrawActivity.firestore.a("withdraws").h().c();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("withdrawId", key);
                    hashMap.put("userId", withdrawActivity.userId);
                    hashMap.put("amountBirr", withdrawActivity.minAmountText.getText().toString());
                    hashMap.put("amountDollar", Double.valueOf(withdrawActivity.convertedAmount));
                    hashMap.put("amountWithdraw", withdrawActivity.maxAmountText.getText().toString());
                    hashMap.put("status", "Pending");
                    hashMap.put("timestamp", p_2.a);
                    hashMap.put("userEmail", withdrawActivity.userEmail);
                    hashMap.put("phoneNumber", withdrawActivity.phoneNumber);
                    hashMap.put("userName", withdrawActivity.userName);
                    hashMap.put("cardId", withdrawActivity.cardId);
                    hashMap.put("countdownDuration", Integer.valueOf(Integer.parseInt(withdrawActivity.selectedAccountNumber)));
                    hashMap.put("fee", withdrawActivity.balanceText.getText().toString());
                    hashMap.put("bankName", withdrawActivity.bankName);
                    hashMap.put("bankAccountNumber", withdrawActivity.accountInput.getText().toString());
                    double d3 = withdrawActivity.maximumWithdraw + withdrawActivity.convertedAmount;
                    HashMap<String, Object> hashMap2 = new HashMap<>();
                    hashMap2.put("account_pending", Double.valueOf(d3));
                    double d4 = withdrawActivity.minimumWithdraw - withdrawActivity.convertedAmount;
                    HashMap<String, Object> hashMap3 = new HashMap<>();
                    hashMap3.put("account_balance", Double.valueOf(d4));
                    withdrawActivity.firestore.a("users").i(withdrawActivity.userId).d(hashMap3, SetOptions.c);
                    withdrawActivity.firestore.a("users").i(withdrawActivity.userId).d(hashMap2, SetOptions.c)
                            .addOnSuccessListener(new WithdrawPendingSuccessListener(this, key, hashMap, d3, d4, hashMap3))
                            .addOnFailureListener(new WithdrawUpdateFailureListener(this, 0));
                    return;
                } else {
                    Toast.makeText(withdrawActivity, "Insufficient account balance", 0).show();
                    return;
                }
        }
    }
}
