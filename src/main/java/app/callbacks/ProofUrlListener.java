package app.callbacks;

import android.net.Uri;
import android.widget.LinearLayout;

import app.listeners.FollowUpListener;

import com.google.android.gms.tasks.OnSuccessListener;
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
        F4.o_2 serverTimestamp = F4.p_2.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object host = this.host;
        // Modes 0 to 3 each build a deposit map from their own activity. Any other mode, not just
        // 4, takes the profile-image branch.
        switch (mode) {

            // DepositAccountBirrActivity
            case 0:
                DepositAccountBirrActivity d_a_b_a = (DepositAccountBirrActivity) host;
                String m3_userId = (String) first;
                String m3_depositId2 = (String) second;
                String m3_amount = (String) third;
                Uri m3_uri = (Uri) proofUrl;

                Map<String, Object> m3_depositData = new HashMap<>();
                m3_depositData.put("userId", m3_userId);
                m3_depositData.put("cardId", d_a_b_a.cardId);
                m3_depositData.put("userName", d_a_b_a.userName);
                m3_depositData.put("userEmail", d_a_b_a.userEmail);
                m3_depositData.put("phoneNumber", d_a_b_a.phoneNumber);
                m3_depositData.put("depositId", m3_depositId2);
                m3_depositData.put("amount", m3_amount);
                m3_depositData.put("bank", d_a_b_a.selectedBankName);
                m3_depositData.put("accountNumber", d_a_b_a.selectedAccountNumber);
                m3_depositData.put("accountName", d_a_b_a.selectedOwnerName);
                m3_depositData.put("status", "Pending");
                m3_depositData.put("timestamp", serverTimestamp);
                // Long.parseLong throws NumberFormatException on a non-numeric or null string.
                // That happens before anything is sent, so no deposit document is created.
                m3_depositData.put("countdownDuration", Long.parseLong(d_a_b_a.pendingBankCode));
                m3_depositData.put("p2pPrice", d_a_b_a.usdtPrice);
                m3_depositData.put("convertedToDollar", d_a_b_a.paymentLabel.getText().toString());
                m3_depositData.put("depositFeeDetail", d_a_b_a.durationLabel.getText().toString());
                // Stored as a string, so a double total such as 1250.5 is stored as "1250.5".
                m3_depositData.put("depositTotalAmount", String.valueOf(d_a_b_a.totalValue));
                m3_depositData.put("proofUrl", m3_uri.toString());
                // "to" and "currency" tell the four deposit kinds apart: account/birr,
                // account/crypto, card/birr and card/crypto.
                m3_depositData.put("to", "account");

                m3_depositData.put("currency", "birr");

                // Create new deposit
                F4.h m3_newDepositRef = d_a_b_a.firestore.a("deposits").i(m3_depositId2);
                // The last argument, 0, must match this branch's mode because the success listener
                // picks its own branch from it.
                m3_newDepositRef.d(m3_depositData, F4.E_2.b).addOnSuccessListener(new ActivityResultSuccessListener(d_a_b_a, m3_depositData, 0)).addOnFailureListener(new FailureDispatcher(d_a_b_a, 1));
                break;

            // DepositAccountCryptoActivity
            case 1:
                DepositAccountCryptoActivity d_a_c_a = (DepositAccountCryptoActivity) host;
                String m4_userId = (String) first;
                String m4_depositId2 = (String) second;
                String m4_amount = (String) third;
                Uri m4_uri = (Uri) proofUrl;

                Map<String, Object> m4_depositData = new HashMap<>();
                m4_depositData.put("userId", m4_userId);
                m4_depositData.put("cardId", d_a_c_a.cardId);
                m4_depositData.put("userName", d_a_c_a.userName);
                m4_depositData.put("userEmail", d_a_c_a.userEmail);
                m4_depositData.put("phoneNumber", d_a_c_a.phoneNumber);
                m4_depositData.put("depositId", m4_depositId2);
                m4_depositData.put("amount", m4_amount);
                m4_depositData.put("bank", d_a_c_a.bankName);
                m4_depositData.put("accountNumber", d_a_c_a.accountNumber);
                m4_depositData.put("accountName", d_a_c_a.ownerName);
                m4_depositData.put("status", "Pending");
                m4_depositData.put("timestamp", serverTimestamp);
                m4_depositData.put("countdownDuration", Long.parseLong(d_a_c_a.depositDuration));
                // Crypto deposits have no P2P conversion. These two fields get fixed text and an
                // empty string instead of label values.
                m4_depositData.put("p2pPrice", "Direct Crypto Deposit");
                m4_depositData.put("convertedToDollar", "");
                m4_depositData.put("depositFeeDetail", d_a_c_a.titleText.getText().toString());
                m4_depositData.put("depositTotalAmount", String.valueOf(d_a_c_a.feeValue));
                m4_depositData.put("proofUrl", m4_uri.toString());
                m4_depositData.put("to", "account");

                m4_depositData.put("currency", "crypto");

                // Create new deposit
                F4.h m4_newDepositRef = d_a_c_a.firestore.a("deposits").i(m4_depositId2);
                // Passes 1 so the success listener takes its crypto-account branch.
                m4_newDepositRef.d(m4_depositData, F4.E_2.b).addOnSuccessListener(new ActivityResultSuccessListener(d_a_c_a, m4_depositData, 1)).addOnFailureListener(new DepositAccountCryptoFailureListener(d_a_c_a, 1));
                break;


            // DepositCardBirrActivity
            case 2:
                DepositCardBirrActivity d_c_b_a = (DepositCardBirrActivity) host;
                String m1_userId = (String) first;
                String m1_depositId2 = (String) second;
                String m1_amount = (String) third;
                Uri m1_uri = (Uri) proofUrl;

                Map<String, Object> m1_depositData = new HashMap<>();
                m1_depositData.put("userId", m1_userId);
                m1_depositData.put("cardId", d_c_b_a.cardId);
                m1_depositData.put("userName", d_c_b_a.userName);
                m1_depositData.put("userEmail", d_c_b_a.userEmail);
                m1_depositData.put("phoneNumber", d_c_b_a.phoneNumber);
                m1_depositData.put("depositId", m1_depositId2);
                m1_depositData.put("amount", m1_amount);
                m1_depositData.put("bank", d_c_b_a.bankName);
                m1_depositData.put("accountNumber", d_c_b_a.accountNumber);
                m1_depositData.put("accountName", d_c_b_a.ownerName);
                m1_depositData.put("status", "Pending");
                m1_depositData.put("timestamp", serverTimestamp);
                m1_depositData.put("countdownDuration", Long.parseLong(d_c_b_a.paymentAddress));
                m1_depositData.put("p2pPrice", d_c_b_a.usdtPriceText);
                m1_depositData.put("convertedToDollar", d_c_b_a.instructionText.getText().toString());
                m1_depositData.put("depositFeeDetail", d_c_b_a.titleText.getText().toString());
                m1_depositData.put("depositTotalAmount", String.valueOf(d_c_b_a.totalValue));
                m1_depositData.put("proofUrl", m1_uri.toString());
                m1_depositData.put("to", "card");

                m1_depositData.put("currency", "birr");

                // Create new deposit
                F4.h m1_newDepositRef = d_c_b_a.firestore.a("deposits").i(m1_depositId2);
                // Passes 2 so the success listener takes its card-birr branch.
                m1_newDepositRef.d(m1_depositData, F4.E_2.b).addOnSuccessListener(new ActivityResultSuccessListener(d_c_b_a, m1_depositData, 2)).addOnFailureListener(new BankDepositFailureListener(d_c_b_a, 1));
                break;

            // DepositCardCryptoActivity
            case 3:
                DepositCardCryptoActivity d_c_c_a = (DepositCardCryptoActivity) host;
                String m2_userId = (String) first;
                String m2_depositId2 = (String) second;
                String m2_amount = (String) third;
                Uri m2_uri = (Uri) proofUrl;

                Map<String, Object> m2_depositData = new HashMap<>();
                m2_depositData.put("userId", m2_userId);
                m2_depositData.put("cardId", d_c_c_a.cardId);
                m2_depositData.put("userName", d_c_c_a.userName);
                m2_depositData.put("userEmail", d_c_c_a.userEmail);
                m2_depositData.put("phoneNumber", d_c_c_a.phoneNumber);
                m2_depositData.put("depositId", m2_depositId2);
                m2_depositData.put("amount", m2_amount);
                m2_depositData.put("bank", d_c_c_a.selectedBankName);
                m2_depositData.put("accountNumber", d_c_c_a.selectedAccountNumber);
                m2_depositData.put("accountName", d_c_c_a.selectedOwnerName);
                m2_depositData.put("status", "Pending");
                m2_depositData.put("timestamp", serverTimestamp);
                m2_depositData.put("countdownDuration", Long.parseLong(d_c_c_a.depositDuration));
                m2_depositData.put("p2pPrice", "Direct Crypto Deposit");
                m2_depositData.put("convertedToDollar", "");
                m2_depositData.put("depositFeeDetail", d_c_c_a.priceText.getText().toString());
                m2_depositData.put("depositTotalAmount", String.valueOf(d_c_c_a.feeAmount));
                m2_depositData.put("proofUrl", m2_uri.toString());
                m2_depositData.put("to", "card");

                m2_depositData.put("currency", "crypto");

                // Create new deposit
                F4.h m2_newDepositRef = d_c_c_a.firestore.a("deposits").i(m2_depositId2);
                // Passes 3 so the success listener takes its card-crypto branch.
                m2_newDepositRef.d(m2_depositData, F4.E_2.b).addOnSuccessListener(new ActivityResultSuccessListener(d_c_c_a, m2_depositData, 3)).addOnFailureListener(new CryptoDepositFailureListener(d_c_c_a, 1));
                break;

            default:
                FollowUpListener subscribeListener = (FollowUpListener) host;
                g.e dialog = (g.e) first;
                LinearLayout firstLayout = (LinearLayout) second;
                LinearLayout secondLayout = (LinearLayout) third;
                Uri uri1 = (Uri) proofUrl;
                // Assumes the subscribe listener's click listener is a MultiClickListener whose
                // context is a ProfileActivity. Any other context throws ClassCastException.
                ProfileActivity activity = (ProfileActivity) (((MultiClickListener) subscribeListener.clickListener).context);

                // Update the profileImageUrl variable with the new URL
                activity.profileImageUrl = uri1.toString();

                // Create a map to hold the profile image URL
                Map<String, Object> m_offer = new HashMap<>();
                m_offer.put("profileImageUrl", activity.profileImageUrl);

                // Update the user document
                F4.h m_offerRef = activity.firestore.a("users").i(activity.userId);
                // This is a completion listener, so ProfileImageUploadListener runs on both
                // success and failure and gets the dialog and both layouts to restore.
                m_offerRef.e(m_offerRef.b.g.I(m_offer)).addOnCompleteListener(new ProfileImageUploadListener(subscribeListener, dialog, firstLayout, secondLayout));
                break;
        }
    }
}
