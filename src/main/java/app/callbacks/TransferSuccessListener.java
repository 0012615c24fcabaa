package app.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.util.Executors;
import com.draleno.blacklionbank.TransferAmountActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.firestore.DocumentReference;
import datastore.DocumentResultContinuation;
import listeners.SuccessCallback;
import com.google.firebase.Timestamp;

public final class TransferSuccessListener implements OnSuccessListener {
    public final TransferAmountActivity activity;
    public final double amount;
    public final String senderId;
    public final LinearLayout loadingLayout;
    public final LinearLayout resultLayout;
    public final ImageView successIcon;
    public final LinearLayout retryLayout;
    public final TextView transactionIdText;
    public final TextView recipientNameText;
    public final TextView amountText;
    public final TextView dateText;

    public TransferSuccessListener(TransferAmountActivity transferMoneyActivity, double d2, String str, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.activity = transferMoneyActivity;
        this.amount = d2;
        this.senderId = str;
        this.loadingLayout = linearLayout;
        this.resultLayout = linearLayout2;
        this.successIcon = imageView;
        this.retryLayout = linearLayout3;
        this.transactionIdText = textView;
        this.recipientNameText = textView2;
        this.amountText = textView3;
        this.dateText = textView4;
    }

    public final void onSuccess(Object obj) {
        TransferAmountActivity transferMoneyActivity = this.activity;
        double d2 = transferMoneyActivity.balance;
        double d3 = this.amount;
        transferMoneyActivity.balance = d2 - d3;
        Timestamp now = Timestamp.now();
        Date sentDate = now.toDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        String valueOf = String.valueOf(System.currentTimeMillis());
        HashMap hashMap = new HashMap();
        hashMap.put("transactionId", valueOf);
        hashMap.put("date", now);
        String senderId = this.senderId;
        String recipientId = transferMoneyActivity.recipientId;
        String[] strArr = new String[2];
        strArr[0] = senderId;
        strArr[1] = recipientId;
        List asList = Arrays.asList(strArr);
        hashMap.put("participants", asList);
        HashMap senderDetails = new HashMap();
        senderDetails.put("userId", senderId);
        senderDetails.put("name", transferMoneyActivity.senderName);
        senderDetails.put("profileUrl", transferMoneyActivity.senderProfileUrl);
        senderDetails.put("amount", Double.valueOf(-d3));
        senderDetails.put("transactionType", "sent");
        HashMap recipientDetails = new HashMap();
        recipientDetails.put("userId", transferMoneyActivity.recipientId);
        recipientDetails.put("name", transferMoneyActivity.recipientName);
        recipientDetails.put("profileUrl", transferMoneyActivity.recipientProfileUrl);
        recipientDetails.put("amount", Double.valueOf(d3));
        recipientDetails.put("transactionType", "received");
        hashMap.put("details", Arrays.asList(new Map[]{senderDetails, recipientDetails}));
        DocumentReference h2 = transferMoneyActivity.firestore.collection("transactions").document();
        h2.set(hashMap).continueWith(Executors.DIRECT_EXECUTOR, new DocumentResultContinuation(h2, 0)).addOnSuccessListener(new SuccessCallback(4)).addOnFailureListener(new IgnoreFailureListener(1));
        Toast.makeText(transferMoneyActivity, "Money Sent Successfully!", 1).show();
        this.loadingLayout.setVisibility(8);
        this.resultLayout.setVisibility(0);
        this.successIcon.setVisibility(0);
        transferMoneyActivity.recipientLayout.setVisibility(8);
        this.retryLayout.setVisibility(8);
        this.transactionIdText.setText(valueOf);
        this.recipientNameText.setText(transferMoneyActivity.recipientName);
        this.amountText.setText(transferMoneyActivity.currencyFormat.format(d3));
        this.dateText.setText(simpleDateFormat.format(sentDate));
        transferMoneyActivity.formLayout.setVisibility(0);
        transferMoneyActivity.recipientInput.setText("");
        transferMoneyActivity.amountInput.setText("");
        transferMoneyActivity.noteInput.setText("");
        transferMoneyActivity.recipientId = null;
        transferMoneyActivity.loadBalance();
    }
}
