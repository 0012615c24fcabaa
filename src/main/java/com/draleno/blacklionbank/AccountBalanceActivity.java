/*
 * Shows a user's account and card balances along with their card top-up and withdrawal histories,
 * and hands the top-up, transfer and card buttons to a shared click listener class. onCreate reads
 * the user and card extras from the launching intent, builds two vertical lists backed by this
 * activity's own item lists, and asks for notification permission on Android 13 and later. On each
 * resume, onPostResume starts fresh server reads of the user document, the card top-up settings,
 * the top-up history and the withdrawal history. Each read passes its result to a callback object
 * built with this activity and a number.
 */
package com.draleno.blacklionbank;

import app.callbacks.MultiTypeCallback;

import app.callbacks.AccountBalanceClickListener;
import app.callbacks.AccountBalanceFailureListener;
import app.callbacks.BalanceSnapshotListener;
import app.callbacks.FailureHandler;
import app.callbacks.HistoryLoadListener;
import app.callbacks.SuccessDispatcher;

import app.transactions.TopupWithdrawAdapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public class AccountBalanceActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG = 0;
    public double topupAmount;
    public TextView balanceView;
    public double feePercentage;
    public double flatFee;
    public TextView statusView;
    public TextView nameView;

    public String userId;

    public TextView cardBalanceView;
    public String cardBalance;

    public FirebaseFirestore firestore;

    public Double maxTopup;
    public Double minTopup;
    public double accountEarned;
    public double accountPending;
    public double accountBalance;


    // User Details
    public String userEmail;
    public String phoneNumber;
    public String userName;

    public String cardId;
    public TextView cardNumberView;

    public Button transferButton;

    public Button cardActionButton;

    public String cardNumber;

    public LinearLayout topUpContainer;

    public String topupDuration;

    /**
     * Default-locale currency format with exactly two fraction digits; loadAvailableBalance and
     * loadCardBalance each declare a local variable of the same name that shadows this field.
     */
    public NumberFormat currencyFormat;
    public RecyclerView topUpsView;
    public RecyclerView withdrawalsView;

    /**
     * The top-ups adapter is given this same list object, not a copy, so items added to topUpItems
     * are the ones that adapter holds; being final, the reference never changes.
     */
    public final ArrayList topUpItems = new ArrayList();
    public TopupWithdrawAdapter topUpAdapter;

    /**
     * Same arrangement as topUpItems, shared with the withdrawals adapter.
     */
    public final ArrayList withdrawItems = new ArrayList();
    public TopupWithdrawAdapter withdrawAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_account_balance);
        // Apply window insets to the root view
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new MultiTypeCallback(23));

        balanceView = (TextView) findViewById(R.id.accountBalance);
        cardBalanceView = (TextView) findViewById(R.id.cardBalanceView);
        statusView = (TextView) findViewById(R.id.accountStatus);
        nameView = (TextView) findViewById(R.id.accountName);

        cardNumberView = (TextView) findViewById(R.id.card_number);

        TextView insightsButton = (TextView) findViewById(R.id.view_insight_button);
        LinearLayout cardButton = (LinearLayout) findViewById(R.id.card_button);
        topUpContainer = (LinearLayout) findViewById(R.id.top_up_button);
        cardActionButton = (Button) findViewById(R.id.card_action_button);
        transferButton = (Button) findViewById(R.id.transfer_button);

        topUpsView = (RecyclerView) findViewById(R.id.grid_view_topUps);
        topUpsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The constructor gets 0 here and 1 for the withdrawals adapter; each adapter also gets
        // its own empty timers list and a reference back to this activity.
        TopupWithdrawAdapter adapter = new TopupWithdrawAdapter(0);
        adapter.timers = new ArrayList<>();
        adapter.items = topUpItems;
        adapter.activity = this;
        topUpAdapter = adapter;
        topUpsView.setAdapter(adapter);

        withdrawalsView = (RecyclerView) findViewById(R.id.grid_view_withdraws);
        withdrawalsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        TopupWithdrawAdapter withdrawalsAdapter = new TopupWithdrawAdapter(1);
        withdrawalsAdapter.timers = new ArrayList<>();
        withdrawalsAdapter.items = withdrawItems;
        withdrawalsAdapter.activity = this;
        withdrawAdapter = withdrawalsAdapter;
        withdrawalsView.setAdapter(withdrawalsAdapter);

        firestore = FirebaseFirestore.getInstance();

        // Request notification permission for Android 13+ (API 33+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
            // reach the request; the request code 1001 must match the one checked in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request the permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            1001
                    );
                }
            }
        }

        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);

        userId = getIntent().getStringExtra("user_id");
        // Every "$" is stripped here and one is added back when displayed, so both "12.50" and
        // "$12.50" show as "$12.50"; a missing extra leaves cardBalance null and the view as laid
        // out.
        cardBalance = getIntent().getStringExtra("card_balance") == null ? null : getIntent().getStringExtra("card_balance").replace("$", "");

        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        userName = getIntent().getStringExtra("userName");

        cardId = getIntent().getStringExtra("card_id");
        cardNumber = getIntent().getStringExtra("card_number");

        // Without a card number the card action button is disabled, so its listener set below
        // cannot fire; otherwise only the last four characters are shown, e.g. "4111111111111111"
        // becomes "**** 1111".
        if (cardNumber == null) {
            cardActionButton.setEnabled(false);
        } else {
            cardNumberView.setText("**** " + cardNumber.substring(cardNumber.length() - 4));
        }

        // The card extras are already read and shown, but a missing user id ends the activity
        // before any click listener is attached; every Firestore read in this class is keyed on
        // userId.
        if (userId == null) {
            Toast.makeText(this, "User ID not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (cardBalance != null) {
            cardBalanceView.setText("$"+cardBalance);
        }

        // Handle top-up button click
        topUpContainer.setOnClickListener(new AccountBalanceClickListener(this, 0));

        // Handle transfer button click
        transferButton.setOnClickListener(new AccountBalanceClickListener(this, 1));

        // Handle card action button click
        cardActionButton.setOnClickListener(new AccountBalanceClickListener(this, 2));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) { // Match the request code used earlier
            // An empty grantResults, which Android delivers when the request is interrupted, is
            // treated as denied; only the first entry is checked because a single permission was
            // requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notification permission granted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Notification permission is required to receive important updates.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on every resume, so returning from another screen refetches both balances, the card
     * top-up settings and both histories.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        // Both loaders read the same users document in two separate requests. Source.SERVER skips
        // the local cache, so each read fails, rather than falling back to cached data, when the
        // server cannot be reached.
        loadAvailableBalance();
        loadCardBalance();

        // Fetch card top-up info
        firestore.collection("appInfo").document("cardTopup").get(Source.SERVER)
                .addOnSuccessListener(new SuccessDispatcher(this, 0)).addOnFailureListener(new FailureHandler(this, 0));

        // Fetch Card Topups
        loadCardTopups();

        // Fetch withdrawals
        firestore.collection("withdraws").whereEqualTo("userId", userId).orderBy("timestamp").b().get()
                .addOnSuccessListener(new HistoryLoadListener(this, 0)).addOnFailureListener(new AccountBalanceFailureListener(this, 1));

    }

    // Load Account Balance
    public final void loadAvailableBalance() {
        // The symbols start from the default locale and only the currency symbol is replaced, so
        // separators still follow the locale: 1234.5 formats as "$1,234.50" in US English but
        // "$1.234,50" in German.
        DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(); // Gives you access to the DecimalFormat methods
        DecimalFormatSymbols currencySymbols = currencyFormat.getDecimalFormatSymbols();
        currencySymbols.setCurrencySymbol("$");  // Use "$" as the currency symbol
        currencyFormat.setDecimalFormatSymbols(currencySymbols);
        currencyFormat.applyPattern("\u00a4#,##0.00");

        firestore.collection("users").document(userId).get(Source.SERVER)
                .addOnSuccessListener(new BalanceSnapshotListener(this, currencyFormat, 1))
                .addOnFailureListener(new AccountBalanceFailureListener(this, 2));
    }

    // Load card Balance
    public final void loadCardBalance() {
        // Builds the same "$" format as loadAvailableBalance and reads the same users document;
        // only the numbers given to the success and failure listeners differ, 0 and 0 here against
        // 1 and 2 there.
        DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(); // Gives you access to the DecimalFormat methods
        DecimalFormatSymbols currencySymbols = currencyFormat.getDecimalFormatSymbols();
        currencySymbols.setCurrencySymbol("$");  // Use "$" as the currency symbol
        currencyFormat.setDecimalFormatSymbols(currencySymbols);
        currencyFormat.applyPattern("\u00a4#,##0.00");

        firestore.collection("users").document(userId).get(Source.SERVER)
                .addOnSuccessListener(new BalanceSnapshotListener(this, currencyFormat, 0))
                .addOnFailureListener(new AccountBalanceFailureListener(this, 0));
    }

    public final void loadCardTopups() {

        // Filtering on userId while ordering by timestamp needs a Firestore composite index on
        // those two fields; without it the query fails and the failure listener runs.
        firestore.collection("cardTopups").whereEqualTo("userId", userId).orderBy("timestamp").b().get()
                .addOnSuccessListener(new HistoryLoadListener(this, 1)).addOnFailureListener(new AccountBalanceFailureListener(this, 3));
    }

}
