/*
 * Starts a card top-up from the balance screen. A click first checks the requested amount against
 * the cached account balance, then switches the view to its loading state and works out the fee
 * and the net amount. It builds a request map keyed by a fresh Firestore document id and writes
 * the reduced balance and the raised pending total onto the user's document, both with merge. Only
 * the second write reports back: on success it hands the request, the computed totals and every
 * view to CardFundingSuccessListener, and on failure to FundingFailureToast.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draleno.blacklionbank.AccountBalanceActivity;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

/**
 * Holds the screen callback and the views that the click and its success listener switch between
 * the summary, loading, form, done and icon states.
 */
public final class CardTopupClickListener implements View.OnClickListener {
    public final AccountBalanceClickListener topupScreen;
    public final LinearLayout summaryLayout;
    public final LinearLayout loadingLayout;
    public final ImageView iconView;
    public final LinearLayout formLayout;
    public final LinearLayout doneLayout;
    public final TextView cardNumberView;
    public final TextView amountView;
    public final TextView countdownView;

    public CardTopupClickListener(AccountBalanceClickListener topupScreen, LinearLayout summaryLayout, LinearLayout loadingLayout, ImageView iconView, LinearLayout formLayout, LinearLayout doneLayout, TextView cardNumberView, TextView amountView, TextView countdownView) {
        this.topupScreen = topupScreen;
        this.summaryLayout = summaryLayout;
        this.loadingLayout = loadingLayout;
        this.iconView = iconView;
        this.formLayout = formLayout;
        this.doneLayout = doneLayout;
        this.cardNumberView = cardNumberView;
        this.amountView = amountView;
        this.countdownView = countdownView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AccountBalanceActivity activity = topupScreen.activity;
        // An amount equal to the balance is allowed, which leaves a balance of zero; any larger
        // amount falls through to the toast below.
        if (activity.topupAmount <= activity.accountBalance) {
            // Only the loading layout stays visible while the writes run; the success path chooses
            // the next state.
            summaryLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            formLayout.setVisibility(View.GONE);
            doneLayout.setVisibility(View.GONE);
            double amountFund = activity.topupAmount;
            // Fee is a percentage of the requested amount plus a flat charge
            double totalFee = activity.feePercentage * amountFund + activity.flatFee;
            double netAmount = amountFund - totalFee;
            // document() only makes a new reference with a generated id and writes nothing; the id
            // is stored inside the request so the record can name itself.
            String topupId = activity.firestore.collection("cardTopups").document().getId();
            HashMap request = new HashMap<>();
            request.put("cardTopupId", topupId);
            request.put("userId", activity.userId);
            // The request keeps both figures: amount is the net after fees (93 in the example) and
            // amountFund is the gross taken from the balance (100).
            request.put("amount", netAmount);
            request.put("amountFund", activity.topupAmount);
            request.put("status", "Pending");
            request.put("timestamp", FieldValue.serverTimestamp());
            request.put("userEmail", activity.userEmail);
            request.put("phoneNumber", activity.phoneNumber);
            request.put("userName", activity.userName);
            request.put("cardId", activity.cardId);
            // parseInt throws NumberFormatException if topupDuration is not whole-number text, and
            // that aborts the click after the views have already changed.
            request.put("countdownDuration", Integer.parseInt(activity.topupDuration));
            // With the example figures this reads "Flat: $2.0 , Percentage: 5.0% Total: $7.0",
            // using Java's default double-to-text form.
            request.put("feeDetails", "Flat: $" + activity.flatFee + " , Percentage: " + activity.feePercentage * 100.0 + "% Total: $" + totalFee);
            // The pending total grows by the gross amount, not the net, so that pending plus
            // balance stays the same as before the move.
            double newPending = activity.accountPending + activity.topupAmount;
            HashMap pendingUpdate = new HashMap<>();
            pendingUpdate.put("account_pending", newPending);
            double newBalance = activity.accountBalance - activity.topupAmount;
            HashMap balanceUpdate = new HashMap<>();
            balanceUpdate.put("account_balance", newBalance);
            DocumentReference userRef = activity.firestore.collection("users").document(activity.userId);
            SetOptions mergeOption = SetOptions.merge();
            // No listener is attached to this balance write, so whether it succeeds is never
            // checked; only the pending write below decides what happens next.
            userRef.set(balanceUpdate, mergeOption);
            // newPending, newBalance and balanceUpdate are passed on so the success listener can
            // refresh the screen's cached figures without reading the document again.
            activity.firestore.collection("users").document(activity.userId).set(pendingUpdate, mergeOption)
                    .addOnSuccessListener(new CardFundingSuccessListener(this, topupId, request, cardNumberView, amountView, netAmount, countdownView, doneLayout, formLayout, loadingLayout, iconView, summaryLayout, newPending, newBalance, balanceUpdate))
                    .addOnFailureListener(new FundingFailureToast(this, 0));
            return;
        }
        // Reached only when the amount exceeds the balance; nothing is written and the views are
        // left unchanged.
        Toast.makeText(activity, "Insufficient account balance", Toast.LENGTH_SHORT).show();
    }
}
