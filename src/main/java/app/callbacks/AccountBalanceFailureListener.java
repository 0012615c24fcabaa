/*
 * Shows a short toast when a Tasks call made for the account-balance screen fails. The wording is
 * picked by the integer given at construction, and the exception itself is never inspected.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.AccountBalanceActivity;

public final class AccountBalanceFailureListener implements OnFailureListener {

    /**
     * Selects the message: 0 is the balance, 1 is withdraw requests and 2 is account balance; any
     * other value, negatives included, gets the top-up requests message.
     */
    public final int type;
    public final AccountBalanceActivity activity;

    public AccountBalanceFailureListener(AccountBalanceActivity accountBalanceActivity, int type) {
        this.type = type;
        this.activity = accountBalanceActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        int type = this.type;
        AccountBalanceActivity accountBalanceActivity = this.activity;
        switch (type) {
            case 0: {
                Toast.makeText(accountBalanceActivity, "Failed to fetch balance", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                Toast.makeText(accountBalanceActivity, "Failed to get withdraw requests", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                Toast.makeText(accountBalanceActivity, "Failed to fetch account balance", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Toast.makeText(accountBalanceActivity, "Failed to get top-up requests", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
