/*
 * Follows a saved card top-up request. It posts a text summary of the request through
 * MessageSender, passing a TopupRetryCallback that keeps the views, the net amount, the message
 * and the content root for a retry or the final done state. It then copies the new pending and
 * balance figures into the balance screen, reloads its three displays, and writes userUpdates onto
 * the user document again with merge.
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.SetOptions;
import com.draleno.blacklionbank.AccountBalanceActivity;

import app.messaging.MessageSender;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TopupRequestListener implements OnSuccessListener {
    public final CardTopupClickListener topupListener;
    /**
     * The same map that CardTopupClickListener built, so it holds the request's field names as
     * keys.
     */
    public final HashMap requestData;
    public final TextView cardNumberView;
    public final TextView amountView;
    /**
     * The net amount after fees, which TopupRetryCallback shows on the done screen.
     */
    public final double amount;
    public final TextView countdownView;
    public final LinearLayout doneLayout;
    public final LinearLayout formLayout;
    public final LinearLayout loadingLayout;
    public final ImageView iconView;
    public final LinearLayout summaryLayout;
    public final double pendingAmount;
    public final double availableBalance;
    public final HashMap userUpdates;

    public TopupRequestListener(CardTopupClickListener topupListener, HashMap requestData, TextView cardNumberView, TextView amountView, double amount, TextView countdownView, LinearLayout doneLayout, LinearLayout formLayout, LinearLayout loadingLayout, ImageView iconView, LinearLayout summaryLayout, double pendingAmount, double availableBalance, HashMap userUpdates) {
        this.topupListener = topupListener;
        this.requestData = requestData;
        this.cardNumberView = cardNumberView;
        this.amountView = amountView;
        this.amount = amount;
        this.countdownView = countdownView;
        this.doneLayout = doneLayout;
        this.formLayout = formLayout;
        this.loadingLayout = loadingLayout;
        this.iconView = iconView;
        this.summaryLayout = summaryLayout;
        this.pendingAmount = pendingAmount;
        this.availableBalance = availableBalance;
        this.userUpdates = userUpdates;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        StringBuilder message;
        // cardTopupId and timestamp are left out; the timestamp entry is a server-timestamp marker
        // and not a readable time.
        List<String> reportedKeys = Arrays.asList(new String[]{"userId", "amount", "amountFund", "status", "userEmail", "phoneNumber", "userName", "cardId", "countdownDuration", "feeDetails"});
        message = new StringBuilder();
        // The header holds a non-ASCII character written as a UTF-16 surrogate pair.
        message.insert(0, "\ud83d\udcb3 Card Top-up Request\n");
        // Only the listed request fields go into the message
        for (Map.Entry entry : (Set<Map.Entry>) requestData.entrySet()) {
            if (reportedKeys.contains(entry.getKey())) {
                message.append((String) entry.getKey()).append(": ").append(entry.getValue()).append("\n");
            }
        }
        AccountBalanceActivity topupScreen = topupListener.topupScreen.activity;
        // The retry callback holds this StringBuilder, so a retry sends the same text without
        // building it again.
        MessageSender.send(message.toString(), new TopupRetryCallback(topupListener, cardNumberView, amountView, amount, countdownView, doneLayout, formLayout, loadingLayout, iconView, summaryLayout, message, topupScreen.findViewById(android.R.id.content)));
        // The cached figures are set before the reloads so that they display the values already
        // written.
        topupScreen.accountPending = pendingAmount;
        topupScreen.accountBalance = availableBalance;
        topupScreen.loadAvailableBalance();
        topupScreen.loadCardBalance();
        topupScreen.loadCardTopups();
        // userUpdates is merged again here, so the same fields are written a second time.
        topupScreen.firestore.collection("users").document(topupScreen.userId).set(userUpdates, SetOptions.merge());
    }
}
