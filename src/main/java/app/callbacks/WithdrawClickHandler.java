/*
 * Handles the two withdraw buttons. Type 0 validates the typed amount against the minimum, the
 * maximum and the balance, and on success swaps the bank selector for the card layout. Any other
 * type builds the withdraw request and starts a chain of Firestore writes. The chain merges the
 * new balance and pending totals into the user document, then stores the request under "withdraws"
 * via WithdrawPendingSuccessListener, which hands off to WithdrawSuccessListener.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.WithdrawActivity;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FieldValue;

import java.util.HashMap;

public final class WithdrawClickHandler implements View.OnClickListener {

    public final WithdrawActivity activity;
    public final int type;

    public WithdrawClickHandler(WithdrawActivity withdrawActivity, int type) {
        this.type = type;
        this.activity = withdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        WithdrawActivity withdrawActivity = this.activity;
        switch (type) {
            case 0:
                // An empty field stops here before parsing, since Double.parseDouble throws on an
                // empty string.
                if (withdrawActivity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(withdrawActivity, "Enter withdraw amount.", Toast.LENGTH_SHORT).show();
                    withdrawActivity.amountInput.setError("Amount required to withdraw.");
                    return;
                }
                // Thousands separators are stripped first, so "1,250" parses as 1250.0.
                double amount = Double.parseDouble(withdrawActivity.amountInput.getText().toString().replaceAll(",", ""));
                double minimum = withdrawActivity.minWithdraw;
                if (amount < minimum) {
                    Toast.makeText(withdrawActivity, "Minimum withdraw amount is $" + withdrawActivity.minWithdraw, Toast.LENGTH_SHORT).show();
                    // The toast shows the raw double, such as "$50.0", while the field error
                    // formats it with no decimals, such as "$50".
                    withdrawActivity.amountInput.setError("Minimum withdraw amount is $" + String.format("%.0f", withdrawActivity.minWithdraw));
                    return;
                }
                if (amount > withdrawActivity.maxWithdraw) {
                    Toast.makeText(withdrawActivity, "Maximum withdraw amount is $" + withdrawActivity.maxWithdraw, Toast.LENGTH_SHORT).show();
                    withdrawActivity.amountInput.setError("Maximum withdraw amount is $" + String.format("%.0f", withdrawActivity.maxWithdraw));
                    return;
                }
                double balance = withdrawActivity.accountBalance;
                // With a balance of 100, an amount of 95 passes this check but leaves 5, which
                // fails the $10 floor below. An amount of 90 leaves exactly 10 and is accepted.
                if (balance < amount) {
                    Toast.makeText(withdrawActivity, "Insufficient account balance", Toast.LENGTH_SHORT).show();
                    withdrawActivity.amountInput.setError("Insufficient account balance");
                    return;
                } else if (balance - amount < 10.0d) {
                    Toast.makeText(withdrawActivity, "Minimum $10 must remain in account", Toast.LENGTH_SHORT).show();
                    withdrawActivity.amountInput.setError("Minimum $10 must remain in account");
                    return;
                } else {
                    // Passing every check only reveals the card layout and hides the bank
                    // selector; nothing is written at this step.
                    withdrawActivity.cardLayout.setVisibility(View.VISIBLE);
                    withdrawActivity.bankSelectorLayout.setVisibility(View.GONE);
                    return;
                }
            default:
                // The amount is parsed again from the same field and stored on the activity for
                // the request map and the balance arithmetic below.
                withdrawActivity.amountDollar = Double.parseDouble(withdrawActivity.amountInput.getText().toString().replaceAll(",", ""));
                if (withdrawActivity.accountInput.getText().toString().isEmpty()) {
                    Toast.makeText(withdrawActivity, "Enter your account number", Toast.LENGTH_SHORT).show();
                    withdrawActivity.accountInput.setError("Enter your account number");
                    return;
                } else if (withdrawActivity.amountDollar <= withdrawActivity.accountBalance) {
                    withdrawActivity.loadingIndicator.setVisibility(View.VISIBLE);
                    // document() with no path creates a reference with a random id, which becomes
                    // both the request's document id and its "withdrawId" field.
                    String withdrawId = withdrawActivity.firestore.collection("withdraws").document().getId();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("withdrawId", withdrawId);
                    hashMap.put("userId", withdrawActivity.userId);
                    // The displayed text of minAmountText, maxAmountText and balanceText is stored
                    // as strings under amountBirr, amountWithdraw and fee.
                    hashMap.put("amountBirr", withdrawActivity.minAmountText.getText().toString());
                    hashMap.put("amountDollar", Double.valueOf(withdrawActivity.amountDollar));
                    hashMap.put("amountWithdraw", withdrawActivity.maxAmountText.getText().toString());
                    hashMap.put("status", "Pending");
                    // The timestamp is filled in by the server when the request document is
                    // written.
                    hashMap.put("timestamp", FieldValue.serverTimestamp());
                    hashMap.put("userEmail", withdrawActivity.userEmail);
                    hashMap.put("phoneNumber", withdrawActivity.phoneNumber);
                    hashMap.put("userName", withdrawActivity.userName);
                    hashMap.put("cardId", withdrawActivity.cardId);
                    // withdrawDuration is parsed here, so a non-numeric value throws
                    // NumberFormatException before any write starts.
                    hashMap.put("countdownDuration", Integer.valueOf(Integer.parseInt(withdrawActivity.withdrawDuration)));
                    hashMap.put("fee", withdrawActivity.balanceText.getText().toString());
                    hashMap.put("bankName", withdrawActivity.bankName);
                    hashMap.put("bankAccountNumber", withdrawActivity.accountInput.getText().toString());
                    // For example, a pending total of 20 and an amount of 50 give a new pending
                    // total of 70, and a balance of 200 leaves 150.
                    double newPending = withdrawActivity.pendingBalance + withdrawActivity.amountDollar;
                    HashMap<String, Object> pendingUpdate = new HashMap<>();
                    pendingUpdate.put("account_pending", Double.valueOf(newPending));
                    double newBalance = withdrawActivity.accountBalance - withdrawActivity.amountDollar;
                    HashMap<String, Object> balanceUpdate = new HashMap<>();
                    balanceUpdate.put("account_balance", Double.valueOf(newBalance));
                    // No listeners are attached to the balance write; only the outcome of the
                    // pending write drives the next step, and the same balanceUpdate map is merged
                    // again in WithdrawSuccessListener.
                    withdrawActivity.firestore.collection("users").document(withdrawActivity.userId).set(balanceUpdate, SetOptions.merge());
                    // On success the request document is written next; on failure, type 0 shows
                    // "Failed to update account pending".
                    withdrawActivity.firestore.collection("users").document(withdrawActivity.userId).set(pendingUpdate, SetOptions.merge())
                            .addOnSuccessListener(new WithdrawPendingSuccessListener(this, withdrawId, hashMap, newPending, newBalance, balanceUpdate))
                            .addOnFailureListener(new WithdrawUpdateFailureListener(this, 0));
                    return;
                } else {
                    Toast.makeText(withdrawActivity, "Insufficient account balance", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
