package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.AccountBalanceActivity;

import F4.DocumentSnapshot;

import java.text.DecimalFormat;

public final class BalanceSnapshotListener implements OnSuccessListener {

    public final int type;
    public final AccountBalanceActivity activity;
    public final DecimalFormat format;

    public BalanceSnapshotListener(AccountBalanceActivity accountBalanceActivity, DecimalFormat decimalFormat, int type) {
        this.type = type;
        this.activity = accountBalanceActivity;
        this.format = decimalFormat;
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.type;
        DecimalFormat decimalFormat = this.format;
        AccountBalanceActivity accountBalanceActivity = this.activity;
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        switch (type) {
            case 0: {
                if (documentSnapshot.a()) {
                    Double d = documentSnapshot.d("account_pending");
                    if (d == null) {
                        accountBalanceActivity.birrRate = 0.0d;
                    } else {
                        accountBalanceActivity.birrRate = d.doubleValue();
                    }
                    accountBalanceActivity.statusView.setText(decimalFormat.format(accountBalanceActivity.birrRate));
                } else {
                    accountBalanceActivity.birrRate = 0.0d;
                    accountBalanceActivity.statusView.setText("$" + accountBalanceActivity.birrRate);
                }
                Double d2 = documentSnapshot.d("account_earned");
                if (d2 == null) {
                    accountBalanceActivity.exchangeRate = 0.0d;
                } else {
                    accountBalanceActivity.exchangeRate = d2.doubleValue();
                }
                accountBalanceActivity.nameView.setText(decimalFormat.format(accountBalanceActivity.exchangeRate));
                return;
            }
            default: {
                if (documentSnapshot.a()) {
                    Double d3 = documentSnapshot.d("account_balance");
                    if (d3 == null) {
                        accountBalanceActivity.usdRate = 0.0d;
                    } else {
                        accountBalanceActivity.usdRate = d3.doubleValue();
                    }
                    accountBalanceActivity.balanceView.setText(decimalFormat.format(accountBalanceActivity.usdRate));
                    return;
                }
                accountBalanceActivity.usdRate = 0.0d;
                accountBalanceActivity.balanceView.setText("$" + accountBalanceActivity.usdRate);
                return;
            }
        }
    }
}
