/*
 * One step of the card top-up chain: once an earlier task succeeds, it writes the top-up request
 * to Firestore. The views and amounts it holds are passed on to TopupRequestListener, which runs
 * when that write succeeds. A failed write shows the funding-request failure toast
 * (FundingFailureToast kind 1).
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentReference;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class CardFundingSuccessListener implements OnSuccessListener {
    public final CardTopupClickListener owner;
    /**
     * Document id in "cardTopups". Firestore's set() under an existing id replaces that document
     * rather than adding a second one.
     */
    public final String topupId;
    public final HashMap requestData;
    public final TextView cardNumberView;
    public final TextView amountView;
    public final double netAmount;
    public final TextView countdownView;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;
    public final ImageView iconView;
    public final LinearLayout layoutD;
    /**
     * pendingAmount, balance and balanceUpdate are not read in this class and are only passed on
     * to the next listener.
     */
    public final double pendingAmount;
    public final double balance;
    public final HashMap balanceUpdate;

    public CardFundingSuccessListener(CardTopupClickListener owner, String topupId, HashMap requestData, TextView cardNumberView, TextView amountView, double netAmount, TextView countdownView, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, ImageView iconView, LinearLayout layoutD, double pendingAmount, double balance, HashMap balanceUpdate) {
        this.owner = owner;
        this.topupId = topupId;
        this.requestData = requestData;
        this.cardNumberView = cardNumberView;
        this.amountView = amountView;
        this.netAmount = netAmount;
        this.countdownView = countdownView;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.iconView = iconView;
        this.layoutD = layoutD;
        this.pendingAmount = pendingAmount;
        this.balance = balance;
        this.balanceUpdate = balanceUpdate;
    }

    // Stores the top-up request under its id in "cardTopups".
    @Override
    public final void onSuccess(Object result) {
        CardTopupClickListener listener = this.owner;
        // Reaches the Firestore instance through the click listener's top-up screen.
        DocumentReference document = listener.topupScreen.activity.firestore.collection("cardTopups").document(this.topupId);
        HashMap data = this.requestData;
        // The result passed to onSuccess is ignored. set() writes the whole map as the document,
        // and its Task finishes asynchronously.
        Task task = document.set(data);
        TopupRequestListener requestListener = new TopupRequestListener(listener, data, this.cardNumberView, this.amountView, this.netAmount, this.countdownView, this.layoutA, this.layoutB, this.layoutC, this.iconView, this.layoutD, this.pendingAmount, this.balance, this.balanceUpdate);
        // The failure listener is attached to the Task returned by addOnSuccessListener, which is
        // the same write task, so it fires when the write fails.
        task.addOnSuccessListener(requestListener).addOnFailureListener(new FundingFailureToast(listener, 1));
    }
}
