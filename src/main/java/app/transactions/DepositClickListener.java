/*
 * Opens DepositDetailsActivity for one deposit when its row is clicked, copying the deposit's
 * fields into Intent extras. The owning adapter's payload is cast to DepositListActivity and used
 * both as the Intent's context and to start the activity, so that payload must be that activity or
 * the cast throws.
 */
package app.transactions;

import android.view.View;

import com.google.firebase.Timestamp;

import com.draleno.blacklionbank.DepositDetailsActivity;
import com.draleno.blacklionbank.DepositListActivity;
import com.draleno.blacklionbank.model.Deposit;

public final class DepositClickListener implements View.OnClickListener {
    public final Deposit deposit;
    public final DepositTransferAdapter owner;
    public final long countdownDuration;

    public DepositClickListener(DepositTransferAdapter owner, Deposit deposit, long countdownDuration) {
        this.owner = owner;
        this.deposit = deposit;
        this.countdownDuration = countdownDuration;
    }

    @Override
    public void onClick(android.view.View view) {
        DepositListActivity activity = (DepositListActivity) this.owner.payload;
        android.content.Intent intent = new android.content.Intent(activity, DepositDetailsActivity.class);
        Deposit deposit = this.deposit;
        intent.putExtra("depositId", deposit.getDepositId());
        intent.putExtra("amount", deposit.getAmount());
        String bankName = deposit.getBank();
        String accountName = deposit.getAccountName();
        String accountNumber = deposit.getAccountNumber();
        // The bank extra is one string of three lines: bank name, account name and account number,
        // joined with newlines; a null part appears as the text null.
        String bank = bankName + "\n" + accountName + "\n" + accountNumber;
        intent.putExtra("bank", bank);
        intent.putExtra("depositTotalAmount", deposit.getDepositTotalAmount());
        intent.putExtra("p2pPrice", deposit.getP2pPrice());
        intent.putExtra("depositFee", deposit.getDepositFeeDetail());
        intent.putExtra("status", deposit.getStatus());
        intent.putExtra("proofUrl", deposit.getProofUrl());
        Timestamp timestamp = deposit.getTimestamp();
        // Sent as epoch milliseconds; a deposit with a null timestamp throws a
        // NullPointerException here before the activity starts.
        long timestampMillis = timestamp.toDate().getTime();
        intent.putExtra("timestamp", timestampMillis);
        intent.putExtra("countdownDuration", this.countdownDuration);
        activity.startActivity(intent);
    }
}
