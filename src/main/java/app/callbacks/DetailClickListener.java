/*
 * Handles taps for two screens, choosing what to do by the integer kind fixed at construction;
 * owner, payload and label are untyped and are cast according to that kind. Kind 0 writes a
 * referral record for the signed-in user to the Firestore "referrals" collection. On success it
 * hands the derived code to TaskResultHandler, and on failure it calls FailureCallback. Every
 * other kind builds a transaction-details dialog from a JSON object, fills its fields through
 * StatementAdapter helpers, and wires the copy and close icons to CopyClickListener and
 * DismissClickListener. Callers must pass objects of the types the chosen branch casts to, or
 * onClick throws ClassCastException.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.transactions.CopyClickListener;
import app.transactions.StatementAdapter;

import com.draleno.blacklionbank.R;
import com.draleno.blacklionbank.ReferralActivity;
import com.google.firebase.firestore.FieldValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DetailClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the referral write, any other value for the transaction
     * sheet.
     */
    public final int kind;
    /**
     * For kind 0 these hold the ReferralActivity, its FirebaseUser (which may be null) and the
     * TextView that receives the code.
     */
    public final Object owner, payload, label;

    public DetailClickListener(Object owner, Object payload, Object label, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {

        final int index = kind;
        final Object obj = owner;
        final Object extra = payload;
        final Object labelObject = label;

        switch (index) {
            case 0: {
                ReferralActivity self = (ReferralActivity) obj;
                com.google.firebase.auth.FirebaseUser user = (com.google.firebase.auth.FirebaseUser) extra;
                TextView codeToFill = (TextView) labelObject;

                // A null user skips the write entirely, so nothing is stored and the TextView is
                // left unchanged.
                if(user != null) {
                    String userId = user.getUid();
                    // The code is the last four characters of the uid, so a uid ending in "k9Qz"
                    // gives the code "k9Qz"; substring needs a uid at least four characters long.
                    String referralCode = userId.substring(userId.length() - 4);
                    // Create referral document
                    Map<String, Object> referralData = new HashMap<>();
                    referralData.put("userId", userId);
                    referralData.put("code", referralCode);
                    // Firestore fills this timestamp on the server when the write is applied, not
                    // from the device clock.
                    referralData.put("createdAt", FieldValue.serverTimestamp());
                    referralData.put("referralCount", 0);
                    referralData.put("rewardsEarned", 0.0);
                    referralData.put("referredUsers", new ArrayList<String>());

                    // The document id is the uid, so set() replaces any earlier referral record
                    // for this user and starts its counts again from zero.
                    self.firestore.collection("referrals")
                            .document(userId)
                            .set(referralData)
                            .addOnSuccessListener(new TaskResultHandler(self, referralCode, codeToFill))
                            .addOnFailureListener(new FailureCallback(self, 3));
                }

                break;
            }


            // Any kind other than 0: owner is a StatementAdapter, payload the transaction JSON
            // and label the title shown in the sheet.
            default: {
                StatementAdapter self = (StatementAdapter) obj;
                JSONObject transaction = (JSONObject) extra;
                String title = (String) labelObject;

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        view.getContext(),
                        R.style.CustomDialogTheme);

                View bottomSheet = LayoutInflater.from(view.getContext())
                        .inflate(R.layout.transaction_details_bottom_sheet, null);

                // Assigns the inflated layout as the dialog's custom content before create(), so
                // the built dialog shows this sheet.
                builder.P.mView = bottomSheet;

                // Create the dialog
                AlertDialog dialog = builder.create();

                // Initialize views in the dialog
                TextView titleView = bottomSheet.findViewById(R.id.tv_title);
                TextView dateView = bottomSheet.findViewById(R.id.tv_date);
                TextView amountView = bottomSheet.findViewById(R.id.tv_amount);
                TextView statusView = bottomSheet.findViewById(R.id.tv_status);
                TextView typeView = bottomSheet.findViewById(R.id.tv_type);
                TextView methodView = bottomSheet.findViewById(R.id.tv_method);
                TextView referenceView = bottomSheet.findViewById(R.id.tv_reference);
                TextView narrativeView = bottomSheet.findViewById(R.id.tv_narrative);
                TextView idView = bottomSheet.findViewById(R.id.tv_id);
                ImageView copyIdIcon = bottomSheet.findViewById(R.id.iv_copy_id);
                ImageView copyReferenceIcon = bottomSheet.findViewById(R.id.iv_copy_reference);
                ImageView iconView = bottomSheet.findViewById(R.id.iv_icon);
                ImageView closeIcon = bottomSheet.findViewById(R.id.iv_close);

                // Set data from JSON to the views
                try {
                    // getString throws JSONException when a key is missing, and the catch below
                    // then skips every later assignment while the dialog is still shown with
                    // partly filled fields; the optString calls fall back to a default instead of
                    // throwing.
                    amountView.setText("$" + transaction.getString("amount"));
                    dateView.setText(StatementAdapter.formatRelativeTime(transaction.getString("createdAt")));
                    titleView.setText(title);
                    typeView.setText(StatementAdapter.capitalize(transaction.optString("type")));
                    methodView.setText(StatementAdapter.capitalize(transaction.getString("method")));
                    statusView.setText(transaction.getString("status"));
                    referenceView.setText(transaction.optString("reference"));
                    narrativeView.setText(transaction.getString("narrative"));
                    // Card withdrawals overwrite four of the fields just set. The reference shown
                    // is the second underscore-separated segment, so "wd_ABC123" displays
                    // "ABC123".
                    if(transaction.getString("narrative").equals("Withdraw from card")) {
                        narrativeView.setText("The amount has been credited to your account balance.");
                        referenceView.setText(transaction.getString("reference").split("_")[1]);
                        typeView.setText("Credited to Balance");
                        methodView.setText("Account Balance");
                    }
                    idView.setText(transaction.optString("id"));
                    self.loadIcon(transaction.getString("narrative"), iconView);
                    iconView.setImageResource(0);

                    // Set status background and text color
                    if (transaction.getString("status").equals("success")) {
                        statusView.setBackground(view.getContext().getResources().getDrawable(R.drawable.status_success_background));
                        statusView.setTextColor(view.getContext().getResources().getColor(android.R.color.holo_green_light));
                    } else {
                        statusView.setBackground(view.getContext().getResources().getDrawable(R.drawable.status_failed_background));
                        statusView.setTextColor(view.getContext().getResources().getColor(android.R.color.holo_red_light));
                    }

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                // Set onClick listeners for copy icons
                copyIdIcon.setOnClickListener(new CopyClickListener(view, idView, 0));
                copyReferenceIcon.setOnClickListener(new CopyClickListener(view, referenceView, 1));

                // Set onClick listener for close icon
                closeIcon.setOnClickListener(new DismissClickListener(dialog, 2));

                // Show the dialog
                dialog.show();

                break;
            }


        }

    }

}
