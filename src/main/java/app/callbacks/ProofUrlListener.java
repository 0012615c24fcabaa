package app.callbacks;

import android.net.Uri;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.listeners.FollowUpListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.ProfileActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves several callers; mode selects the branch and fixes what host, first, second and third
 * must be. A mismatched mode throws ClassCastException at the casts.
 */
public final class ProofUrlListener implements OnSuccessListener {
    public final Object host;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public ProofUrlListener(Object host, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.host = host;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onSuccess(Object proofUrl) {
        int mode = this.mode;
        // Read once before the switch, but only the deposit branches (modes 0 to 3) use it.
        FieldValue serverTimestamp = FieldValue.serverTimestamp();
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object host = this.host;
        // Modes 0 to 3 each build a deposit map from their own activity. Any other mode, not just
        // 4, takes the profile-image branch.
        switch (mode) {

            // DepositAccountBirrActivity
            case 0:
                DepositAccountBirrActivity birrAccountActivity = (DepositAccountBirrActivity) host;
                String m3_userId = (String) first;
                String m3_depositId2 = (String) second;
                String m3_amount = (String) third;
                Uri m3_uri = (Uri) proofUrl;

                Map<String, Object> m3_depositData = new HashMap<>();
                m3_depositData.put("userId", m3_userId);
                m3_depositData.put("cardId", birrAccountActivity.cardId);
                m3_depositData.put("userName", birrAccountActivity.userName);
                m3_depositData.put("userEmail", birrAccountActivity.userEmail);
                m3_depositData.put("phoneNumber", birrAccountActivity.phoneNumber);
                m3_depositData.put("depositId", m3_depositId2);
                m3_depositData.put("amount", m3_amount);
                m3_depositData.put("bank", birrAccountActivity.selectedBankName);
                m3_depositData.put("accountNumber", birrAccountActivity.selectedAccountNumber);
                m3_depositData.put("accountName", birrAccountActivity.selectedOwnerName);
                m3_depositData.put("status", "Pending");
                m3_depositData.put("timestamp", serverTimestamp);
                // Long.parseLong throws NumberFormatException on a non-numeric or null string.
                // That happens before anything is sent, so no deposit document is created.
                m3_depositData.put("countdownDuration", Long.parseLong(birrAccountActivity.depositDuration));
                m3_depositData.put("p2pPrice", birrAccountActivity.usdtPrice);
                m3_depositData.put("convertedToDollar", birrAccountActivity.paymentLabel.getText().toString());
                m3_depositData.put("depositFeeDetail", birrAccountActivity.durationLabel.getText().toString());
                // Stored as a string, so a double total such as 1250.5 is stored as "1250.5".
                m3_depositData.put("depositTotalAmount", String.valueOf(birrAccountActivity.totalValue));
                m3_depositData.put("proofUrl", m3_uri.toString());
                // "to" and "currency" tell the four deposit kinds apart: account/birr,
                // account/crypto, card/birr and card/crypto.
                m3_depositData.put("to", "account");

                m3_depositData.put("currency", "birr");

                // Create new deposit
                DocumentReference m3_newDepositRef = birrAccountActivity.firestore.collection("deposits").document(m3_depositId2);
                // The last argument, 0, must match this branch's mode because the success listener
                // picks its own branch from it.
                m3_newDepositRef.set(m3_depositData).addOnSuccessListener(new ActivityResultSuccessListener(birrAccountActivity, m3_depositData, 0)).addOnFailureListener(new FailureDispatcher(birrAccountActivity, 1));
                break;

            // DepositAccountCryptoActivity
            case 1:
                DepositAccountCryptoActivity cryptoAccountActivity = (DepositAccountCryptoActivity) host;
                String m4_userId = (String) first;
                String m4_depositId2 = (String) second;
                String m4_amount = (String) third;
                Uri m4_uri = (Uri) proofUrl;

                Map<String, Object> m4_depositData = new HashMap<>();
                m4_depositData.put("userId", m4_userId);
                m4_depositData.put("cardId", cryptoAccountActivity.cardId);
                m4_depositData.put("userName", cryptoAccountActivity.userName);
                m4_depositData.put("userEmail", cryptoAccountActivity.userEmail);
                m4_depositData.put("phoneNumber", cryptoAccountActivity.phoneNumber);
                m4_depositData.put("depositId", m4_depositId2);
                m4_depositData.put("amount", m4_amount);
                m4_depositData.put("bank", cryptoAccountActivity.bankName);
                m4_depositData.put("accountNumber", cryptoAccountActivity.accountNumber);
                m4_depositData.put("accountName", cryptoAccountActivity.ownerName);
                m4_depositData.put("status", "Pending");
                m4_depositData.put("timestamp", serverTimestamp);
                m4_depositData.put("countdownDuration", Long.parseLong(cryptoAccountActivity.depositDuration));
                // Crypto deposits have no P2P conversion. These two fields get fixed text and an
                // empty string instead of label values.
                m4_depositData.put("p2pPrice", "Direct Crypto Deposit");
                m4_depositData.put("convertedToDollar", "");
                m4_depositData.put("depositFeeDetail", cryptoAccountActivity.titleText.getText().toString());
                m4_depositData.put("depositTotalAmount", String.valueOf(cryptoAccountActivity.depositAmount));
                m4_depositData.put("proofUrl", m4_uri.toString());
                m4_depositData.put("to", "account");

                m4_depositData.put("currency", "crypto");

                // Create new deposit
                DocumentReference m4_newDepositRef = cryptoAccountActivity.firestore.collection("deposits").document(m4_depositId2);
                // Passes 1 so the success listener takes its crypto-account branch.
                m4_newDepositRef.set(m4_depositData).addOnSuccessListener(new ActivityResultSuccessListener(cryptoAccountActivity, m4_depositData, 1)).addOnFailureListener(new DepositAccountCryptoFailureListener(cryptoAccountActivity, 1));
                break;


            // DepositCardBirrActivity
            case 2:
                DepositCardBirrActivity birrCardActivity = (DepositCardBirrActivity) host;
                String m1_userId = (String) first;
                String m1_depositId2 = (String) second;
                String m1_amount = (String) third;
                Uri m1_uri = (Uri) proofUrl;

                Map<String, Object> m1_depositData = new HashMap<>();
                m1_depositData.put("userId", m1_userId);
                m1_depositData.put("cardId", birrCardActivity.cardId);
                m1_depositData.put("userName", birrCardActivity.userName);
                m1_depositData.put("userEmail", birrCardActivity.userEmail);
                m1_depositData.put("phoneNumber", birrCardActivity.phoneNumber);
                m1_depositData.put("depositId", m1_depositId2);
                m1_depositData.put("amount", m1_amount);
                m1_depositData.put("bank", birrCardActivity.bankName);
                m1_depositData.put("accountNumber", birrCardActivity.accountNumber);
                m1_depositData.put("accountName", birrCardActivity.ownerName);
                m1_depositData.put("status", "Pending");
                m1_depositData.put("timestamp", serverTimestamp);
                m1_depositData.put("countdownDuration", Long.parseLong(birrCardActivity.depositDuration));
                m1_depositData.put("p2pPrice", birrCardActivity.usdtPriceText);
                m1_depositData.put("convertedToDollar", birrCardActivity.instructionText.getText().toString());
                m1_depositData.put("depositFeeDetail", birrCardActivity.titleText.getText().toString());
                m1_depositData.put("depositTotalAmount", String.valueOf(birrCardActivity.totalValue));
                m1_depositData.put("proofUrl", m1_uri.toString());
                m1_depositData.put("to", "card");

                m1_depositData.put("currency", "birr");

                // Create new deposit
                DocumentReference m1_newDepositRef = birrCardActivity.firestore.collection("deposits").document(m1_depositId2);
                // Passes 2 so the success listener takes its card-birr branch.
                m1_newDepositRef.set(m1_depositData).addOnSuccessListener(new ActivityResultSuccessListener(birrCardActivity, m1_depositData, 2)).addOnFailureListener(new BankDepositFailureListener(birrCardActivity, 1));
                break;

            // DepositCardCryptoActivity
            case 3:
                DepositCardCryptoActivity cryptoCardActivity = (DepositCardCryptoActivity) host;
                String m2_userId = (String) first;
                String m2_depositId2 = (String) second;
                String m2_amount = (String) third;
                Uri m2_uri = (Uri) proofUrl;

                Map<String, Object> m2_depositData = new HashMap<>();
                m2_depositData.put("userId", m2_userId);
                m2_depositData.put("cardId", cryptoCardActivity.cardId);
                m2_depositData.put("userName", cryptoCardActivity.userName);
                m2_depositData.put("userEmail", cryptoCardActivity.userEmail);
                m2_depositData.put("phoneNumber", cryptoCardActivity.phoneNumber);
                m2_depositData.put("depositId", m2_depositId2);
                m2_depositData.put("amount", m2_amount);
                m2_depositData.put("bank", cryptoCardActivity.selectedBankName);
                m2_depositData.put("accountNumber", cryptoCardActivity.selectedAccountNumber);
                m2_depositData.put("accountName", cryptoCardActivity.selectedOwnerName);
                m2_depositData.put("status", "Pending");
                m2_depositData.put("timestamp", serverTimestamp);
                m2_depositData.put("countdownDuration", Long.parseLong(cryptoCardActivity.depositDuration));
                m2_depositData.put("p2pPrice", "Direct Crypto Deposit");
                m2_depositData.put("convertedToDollar", "");
                m2_depositData.put("depositFeeDetail", cryptoCardActivity.priceText.getText().toString());
                m2_depositData.put("depositTotalAmount", String.valueOf(cryptoCardActivity.depositAmount));
                m2_depositData.put("proofUrl", m2_uri.toString());
                m2_depositData.put("to", "card");

                m2_depositData.put("currency", "crypto");

                // Create new deposit
                DocumentReference m2_newDepositRef = cryptoCardActivity.firestore.collection("deposits").document(m2_depositId2);
                // Passes 3 so the success listener takes its card-crypto branch.
                m2_newDepositRef.set(m2_depositData).addOnSuccessListener(new ActivityResultSuccessListener(cryptoCardActivity, m2_depositData, 3)).addOnFailureListener(new CryptoDepositFailureListener(cryptoCardActivity, 1));
                break;

            default:
                FollowUpListener followUpListener = (FollowUpListener) host;
                AlertDialog dialog = (AlertDialog) first;
                LinearLayout firstLayout = (LinearLayout) second;
                LinearLayout secondLayout = (LinearLayout) third;
                Uri imageUri = (Uri) proofUrl;
                // Assumes the subscribe listener's click listener is a MultiClickListener whose
                // context is a ProfileActivity. Any other context throws ClassCastException.
                ProfileActivity activity = (ProfileActivity) (((MultiClickListener) followUpListener.clickListener).context);

                // Update the profileImageUrl variable with the new URL
                activity.profileImageUrl = imageUri.toString();

                // Create a map to hold the profile image URL
                Map<String, Object> profileUpdate = new HashMap<>();
                profileUpdate.put("profileImageUrl", activity.profileImageUrl);

                // Update the user document
                DocumentReference userRef = activity.firestore.collection("users").document(activity.userId);
                // This is a completion listener, so ProfileImageUploadListener runs on both
                // success and failure and gets the dialog and both layouts to restore.
                userRef.update(profileUpdate).addOnCompleteListener(new ProfileImageUploadListener(followUpListener, dialog, firstLayout, secondLayout));
                break;
        }
    }
}
