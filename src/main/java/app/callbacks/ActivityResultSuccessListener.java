/*
 * Handles the success result of several Firebase tasks, choosing what to do by the type code given
 * at construction. Types 0–3 run after a deposit write succeeds: each builds a text report from
 * chosen fields of the written map and passes it to MessageSender. Type 4 puts the account balance
 * on MainActivity. Type 5 writes a pending-payment document and attaches a new listener of type 6,
 * which reports that payment the same way. Type 7 fills the transfer screen from a user search,
 * and any other type loads the withdraw balance and may start a P2P data fetch.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.R;
import com.draleno.blacklionbank.TransferMoneyActivity;
import com.draleno.blacklionbank.WithdrawActivity;

import app.messaging.MessageSender;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActivityResultSuccessListener implements OnSuccessListener {
    public final AppCompatActivity activity;
    
    /**
     * The runtime type depends on type: a HashMap for 0–3 and 6, a DecimalFormat for 4 and the
     * default branch, a deposit id String for 5, and the searched email String for 7.
     */
    public final Object data;
    public final int type;
    
    public ActivityResultSuccessListener(AppCompatActivity activity, Object data, int type) {
        this.type = type;
        this.activity =activity;
        
        this.data = data;
    }
    
    @Override
    public final void onSuccess(Object object) {
        switch(type) {
            case 0: {
                DepositAccountBirrActivity depositActivity = (DepositAccountBirrActivity) activity;
                HashMap data = (HashMap) this.data;
                Void unused = (Void) object;
                // Only map entries whose key is in this list are reported. Report lines follow the
                // HashMap's iteration order, not the order of this list. Absent keys are skipped,
                // and a null value prints as "null".
                List keys = Arrays.asList(new String[]{"amount", "bank", "accountName", "accountNumber", "countdownDuration", "p2pPrice", "depositFeeDetail", "depositTotalAmount", "userId", "proofUrl"});
                StringBuilder builder = new StringBuilder();
                // Inserting at index 0 of an empty builder is the same as appending, so the header
                // is always the first line.
                builder.insert(0, "\uD83D\uDCB0 Account Birr Deposit Request\n");
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        builder.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                    }
                }
                View content = depositActivity.findViewById(android.R.id.content);
                // The receipt callback gets the builder, the root content view and code 0. Types
                // 1–3 pass their own number, while type 6 passes 4.
                MessageSender.send(builder.toString(), new ReceiptSentCallback(depositActivity, builder, content, 0));
            } break;
            case 1: {
                // Follows the type 0 flow exactly; only the header text and the receipt code
                // differ.
                DepositAccountCryptoActivity depositActivity = (DepositAccountCryptoActivity) activity;
                HashMap data = (HashMap) this.data;
                Void unused = (Void) object;
                List keys = Arrays.asList(new String[]{"amount", "bank", "accountName", "accountNumber", "countdownDuration", "p2pPrice", "depositFeeDetail", "depositTotalAmount", "userId", "proofUrl"});
                StringBuilder builder = new StringBuilder();
                builder.insert(0, "\uD83D\uDCB0 Account Crypto Deposit Request\n");
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        builder.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                    }
                }
                View content = depositActivity.findViewById(android.R.id.content);
                MessageSender.send(builder.toString(), new ReceiptSentCallback(depositActivity, builder, content, 1));
            } break;
            case 2: {
                DepositCardBirrActivity depositActivity = (DepositCardBirrActivity) activity;
                HashMap data = (HashMap) this.data;
                Void unused = (Void) object;
                List keys = Arrays.asList(new String[]{"amount", "bank", "accountName", "accountNumber", "countdownDuration", "p2pPrice", "depositFeeDetail", "depositTotalAmount", "userId", "proofUrl"});
                StringBuilder builder = new StringBuilder();
                builder.insert(0, "\uD83D\uDCB0 Card Birr Deposit Request\n");
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        builder.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                    }
                }
                View content = depositActivity.findViewById(android.R.id.content);
                MessageSender.send(builder.toString(), new ReceiptSentCallback(depositActivity, builder, content, 2));
            } break;
            case 3: {
                DepositCardCryptoActivity depositActivity = (DepositCardCryptoActivity) activity;
                HashMap data = (HashMap) this.data;
                Void unused = (Void) object;
                List keys = Arrays.asList(new String[]{"amount", "bank", "accountName", "accountNumber", "countdownDuration", "p2pPrice", "depositFeeDetail", "depositTotalAmount", "userId", "proofUrl"});
                StringBuilder builder = new StringBuilder();
                builder.insert(0, "\uD83D\uDCB0 Card Crypto Deposit Request\n");
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        builder.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                    }
                }
                View content = depositActivity.findViewById(android.R.id.content);
                MessageSender.send(builder.toString(), new ReceiptSentCallback(depositActivity, builder, content, 3));
            } break;
            case 4: {
                MainActivity mainActivity = (MainActivity) activity;
                DecimalFormat decimalFormat = (DecimalFormat) data;
                DocumentSnapshot doc = (DocumentSnapshot) object;
                // A missing document and a missing field both give 0.0, so the balance is never
                // left unset.
                if (doc.exists()) {
                    Double d = doc.getDouble("account_balance");
                    if (d == null) {
                        mainActivity.balance = 0.0d;
                    } else {
                        mainActivity.balance = d;
                    }
                } else {
                    mainActivity.balance = 0.0d;
                }
                String bal = decimalFormat.format(mainActivity.balance);
                // The formatted balance is shown only while isBalanceShown is true. Otherwise the
                // text reads six asterisks.
                if (mainActivity.isBalanceShown) {
                    mainActivity.accountBalanceText.setText(bal);
                } else {
                    mainActivity.accountBalanceText.setText("******");
                }
                // formattedBalance always holds the real formatted value, even while asterisks are
                // on screen.
                mainActivity.formattedBalance = decimalFormat.format(mainActivity.balance);
                // The balance visibility button becomes visible whichever path was taken.
                mainActivity.balanceVisibilityButton.setVisibility(View.VISIBLE);
            } break;
            case 5: {
                PendingPaymentActivity pendingActivity = (PendingPaymentActivity) activity;
                String depositId = (String) data;
                Uri uri = (Uri) object;
                
                
                HashMap paymentData = new HashMap<>();
                // The document id below is userId, so set() fully replaces any earlier pending
                // payment of the same user.
                paymentData.put("userId", pendingActivity.userId);
                paymentData.put("depositId", depositId);
                paymentData.put("name", pendingActivity.userName);
                // The amount stored is the activity's selectedFee, not a separate amount field.
                paymentData.put("amount", pendingActivity.selectedFee);
                paymentData.put("cardType", pendingActivity.selectedCardType);
                paymentData.put("bank", pendingActivity.bankName);
                paymentData.put("accountNumber", pendingActivity.accountNumber);
                paymentData.put("accountName", pendingActivity.ownerName);
                paymentData.put("status", "Pending");
                // Firestore replaces this placeholder with the server's write time.
                paymentData.put("timestamp", FieldValue.serverTimestamp());
                // The Uri produced by the task is stored as the proof link, and type 6 later
                // includes it in the message.
                paymentData.put("proofUrl", uri.toString());

                // On success this map is handed to type 6, which sends it as a message. On failure
                // it goes to PaymentFailureListener branch 0.
                pendingActivity.firestore.collection("pendingPayments").document(pendingActivity.userId).set(paymentData)
                        .addOnSuccessListener(new ActivityResultSuccessListener(pendingActivity, paymentData, 6))
                        .addOnFailureListener(new PaymentFailureListener(pendingActivity, 0));
            } break;
            case 6: {
                PendingPaymentActivity pendingActivity = (PendingPaymentActivity) activity;
                HashMap data = (HashMap) this.data;
                Void unused = (Void) object;
                // Only four fields are reported. The payer's name comes from the header, not from
                // the map's "name" entry, which is excluded.
                List keys = Arrays.asList(new String[]{"amount", "bank", "cardType", "proofUrl"});
                StringBuilder builder = new StringBuilder();
                builder.insert(0, "\uD83D\uDCB0 Pending Payment\n" + pendingActivity.userName + "\n");
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        builder.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                    }
                }
                View content = pendingActivity.findViewById(android.R.id.content);
                MessageSender.send(builder.toString(), new ReceiptSentCallback(pendingActivity, builder, content, 4));
            } break;
            case 7: {
                TransferMoneyActivity transferActivity = (TransferMoneyActivity) activity;
                String email = (String) data;
                QuerySnapshot result = (QuerySnapshot) object;
                // An empty result is the only path that shows "User not found"; both paths hide
                // the progress bar.
                if (result.isEmpty()) {
                    Toast.makeText(transferActivity, "User not found", Toast.LENGTH_SHORT).show();
                    transferActivity.progressBar.setVisibility(View.GONE);
                } else {
                    Iterator iterator = result.iterator();
                    
                    // The snapshot iterator wraps an inner iterator that is checked directly
                    while(((Iterator) ((QuerySnapshot.IteratorBox) ((QuerySnapshot.ResultIterator) iterator).b).b).hasNext()) {
                        DocumentSnapshot doc = (DocumentSnapshot) ((QuerySnapshot.ResultIterator) iterator).next();
                        // Every matching document overwrites the selection fields, so with several
                        // matches the last one wins. The screen's one SearchTextWatcher is added to
                        // searchInput only once.
                        transferActivity.searchQuery = doc.getId();
                        transferActivity.recipientUid = doc.getId();
                        // If either name field is missing, getString returns null and the text
                        // reads, for example, "null Smith".
                        transferActivity.selectedUsername = doc.getString("firstName") + " " + doc.getString("lastName");
                        transferActivity.selectedProfileUrl = doc.getString("profileImageUrl");
                        String username = doc.getString("firstName") + " " + doc.getString("lastName");
                        transferActivity.selectedNameView.setText(username);
                        String profileImageUrl = doc.getString("profileImageUrl");
                        // A null or empty image URL falls back to the local person drawable
                        // instead of a Glide load.
                        if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
                            com.bumptech.glide.Glide.with(transferActivity.getApplicationContext()).load(profileImageUrl).into(transferActivity.profileImage);
                        } else {
                            transferActivity.profileImage.setImageResource(R.drawable.person);
                        }
                        
                        transferActivity.selectedCard.setVisibility(View.VISIBLE);
                        transferActivity.progressBar.setVisibility(View.GONE);
                        transferActivity.searchView.setVisibility(View.GONE);
                        transferActivity.resultsContainer.setVisibility(View.GONE);
                        // The email shown is the searched string held in data, not a field read
                        // from the document.
                        transferActivity.selectedEmailView.setText(email);
                        transferActivity.searchInput.requestFocus();
                        transferActivity.searchInput.removeTextChangedListener(transferActivity.searchWatcher);
                        transferActivity.searchInput.addTextChangedListener(transferActivity.searchWatcher);
                    }
                }
            } break;
            default: {
                // Reached for any type other than 0–7; the casts assume it was built for the
                // withdraw screen.
                WithdrawActivity withdrawActivity = (WithdrawActivity) activity;
                DecimalFormat decimalFormat = (DecimalFormat) data;
                DocumentSnapshot doc = (DocumentSnapshot) object;
                if (doc.exists()) {
                    Double d = doc.getDouble("account_balance");
                    if (d == null) {
                        withdrawActivity.accountBalance = 0.0d;
                    } else {
                        withdrawActivity.accountBalance = d;
                        
                        // The P2P fetch starts only when a stored balance exists. Source.SERVER
                        // skips the local cache, so when offline the failure listener runs
                        // instead.
                        withdrawActivity.firestore.collection("appInfo").document("p2p").get(Source.SERVER)
                                .addOnSuccessListener(new WithdrawDataListener(withdrawActivity, 1)).addOnFailureListener(new WithdrawCheckFailureListener(withdrawActivity, 1));
                    }
                    // A document with no balance field still reaches this line and shows 0
                    // formatted by decimalFormat.
                    withdrawActivity.exchangeRateText.setText(decimalFormat.format(withdrawActivity.accountBalance));
                } else {
                    withdrawActivity.accountBalance = 0.0d;
                    // A missing document shows plain concatenation, "$" + 0.0 giving "$0.0",
                    // without decimalFormat.
                    withdrawActivity.exchangeRateText.setText("$" + withdrawActivity.accountBalance);
                }
            }
        }
    }
}
