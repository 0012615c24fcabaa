package app.transactions;

import android.content.Context;
import android.view.View;

import com.draleno.blacklionbank.DepositDetailsActivity;
import com.draleno.blacklionbank.DepositListActivity;
import com.draleno.blacklionbank.model.Deposit;

/**
 * Opens DepositDetailsActivity for one deposit; the adapter's payload must be a
 * DepositListActivity or the click throws.
 */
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
        Deposit d = this.deposit;
        intent.putExtra("depositId", d.getDepositId());
        intent.putExtra("amount", d.getAmount());
        String bname = d.getBank();
        String aname = d.getAccountName();
        String ano = d.getAccountNumber();
        // Bank name, account name and number go on three lines; a null part appears as the text
        // "null".
        String bank = bname + "\n" + aname + "\n" + ano;
        intent.putExtra("bank", bank);
        intent.putExtra("depositTotalAmount", d.getDepositTotalAmount());
        intent.putExtra("p2pPrice", d.getP2pPrice());
        intent.putExtra("depositFee", d.getDepositFeeDetail());
        intent.putExtra("status", d.getStatus());
        intent.putExtra("proofUrl", d.getProofUrl());
        T3.q_2 ts = d.getTimestamp();
        long tsMs = ts.c().getTime();
        // Sent as the long from getTime(); countdownDuration comes from the constructor, not from
        // the deposit.
        intent.putExtra("timestamp", tsMs);
        long cd = this.countdownDuration;
        intent.putExtra("countdownDuration", cd);
        Context actCtx = (Context) activity;
        actCtx.startActivity(intent);
    }
}
