package app.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.store.DocumentRef;
import app.store.WriteOptions;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class CardFundingSuccessListener implements OnSuccessListener {
    public final CardTopupClickListener owner;
    public final String topupId;
    public final HashMap requestData;
    public final TextView balanceView;
    public final TextView feeView;
    public final double feeRate;
    public final TextView totalView;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;
    public final ImageView iconView;
    public final LinearLayout layoutD;
    public final double amount;
    public final double balance;
    public final HashMap pendingData;

    public CardFundingSuccessListener(CardTopupClickListener owner, String topupId, HashMap requestData, TextView balanceView, TextView feeView, double feeRate, TextView totalView, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, ImageView iconView, LinearLayout layoutD, double amount, double balance, HashMap pendingData) {
        this.owner = owner;
        this.topupId = topupId;
        this.requestData = requestData;
        this.balanceView = balanceView;
        this.feeView = feeView;
        this.feeRate = feeRate;
        this.totalView = totalView;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.iconView = iconView;
        this.layoutD = layoutD;
        this.amount = amount;
        this.balance = balance;
        this.pendingData = pendingData;
    }

    // Stores the top-up request under its id in "cardTopups".
    @Override
    public final void onSuccess(Object result) {
        CardTopupClickListener listener = this.owner;
        DocumentRef document = listener.topupScreen.activity.firestore.collection("cardTopups").document(this.topupId);
        WriteOptions options = WriteOptions.STANDARD;
        HashMap data = this.requestData;
        Task task = document.set(data, options);
        TopupRequestListener requestListener = new TopupRequestListener(listener, data, this.balanceView, this.feeView, this.feeRate, this.totalView, this.layoutA, this.layoutB, this.layoutC, this.iconView, this.layoutD, this.amount, this.balance, this.pendingData);
        task.addOnSuccessListener(requestListener).addOnFailureListener(new FundingFailureToast(listener, 1));
    }
}
