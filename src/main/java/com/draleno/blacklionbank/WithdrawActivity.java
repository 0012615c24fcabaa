/*
 * Drives a withdrawal screen. It binds the layout's views and requires a user id, email, phone,
 * name and card id from the launching intent, closing at once if any is missing. It then starts
 * three independent server reads from Firestore: the withdraw settings in appInfo and two reads of
 * the user's document. Their listeners are handed this activity, and its public fields are the
 * state the whole screen shares. Bank taps come back through onBankSelected, which records the
 * chosen name and reveals the account input and next button, while amount edits and both buttons
 * go to separate callback objects.
 */
package com.draleno.blacklionbank;

import app.callbacks.SearchTextWatcher;
import app.callbacks.ActivityResultSuccessListener;
import app.callbacks.BankListSuccessListener;
import app.callbacks.WindowInsetsAndTaskCallback;
import app.callbacks.WithdrawCheckFailureListener;
import app.callbacks.WithdrawClickHandler;
import app.callbacks.WithdrawDataListener;
import app.callbacks.WithdrawFailureHandler;

import app.transactions.BankAdapter;
import app.transactions.BankSelectListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.draleno.blacklionbank.classes.Bank;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import androidx.core.view.ViewCompat;

/**
 * Implements BankSelectListener so BankAdapter can report taps back here; passing this to the
 * adapter during setup is what wires that up.
 */
public class WithdrawActivity extends AppCompatActivity implements BankSelectListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Backs the adapter directly; the reference is final, so the adapter's list stays the same
     * object while its contents may change.
     */
    public final ArrayList<Bank> bankList = new ArrayList<>();
    public RecyclerView recyclerView;
    public BankAdapter bankAdapter;
    public FirebaseFirestore firestore;
    public TextView balanceText;
    public TextView minAmountText;
    public TextView maxAmountText;
    public TextView bankNameText;
    public TextView titleText;
    public EditText amountInput;
    public EditText accountInput;
    public TextInputLayout inputLayout;
    public LinearLayout bankSelectorLayout;
    public LinearLayout cardLayout;
    public LinearLayout summaryLayout;
    public ProgressBar loadingIndicator;
    public double amountBirr;
    public String userId;
    public NumberFormat numberFormat;

    public Button confirmButton;
    public double amount;
    public String bankName;
    public String p2pPrice;
    public Button nextButton;

    public String userEmail;
    public String phoneNumber;
    public String cardId;

    public double accountBalance;
    public double pendingBalance;
    public TextView rateText;
    public TextView exchangeRateText;
    /**
     * Boxed, so both limits stay null until something assigns them, unlike the primitive doubles
     * here which start at 0.
     */
    public Double maxWithdraw;
    public Double minWithdraw;

    public double withdrawBirr;
    public double amountDollar;
    public String withdrawDuration;
    public TextView priceErrorText;
    public TextView balanceErrorText;

    public boolean isFormatting;
    public double feeBirr;
    public String userName;

    public View rootView;
    // The fee percentage from appInfo/withdraw.
    public double withdrawPercentage;
    /**
     * Equals INITIAL_VALUE, so 0.
     */
    public static final int MATCH_NONE = INITIAL_VALUE;

    // The p2p price read failed: the same error as a failed price check.
    public static void showFetchError(WithdrawActivity activity) {
        showPriceError(activity);
    }

    // Shows the price/balance errors and blocks amount input
    public static void showPriceError(WithdrawActivity activity) {
        activity.priceErrorText.setText("Error checking USDT prices");
        activity.balanceErrorText.setText("Error calculating account balance in ETB");
        // INVISIBLE hides the spinner but keeps its layout space, so the surrounding views don't
        // shift.
        activity.loadingIndicator.setVisibility(View.INVISIBLE);
        // This class never re-enables the field, so amount entry stays blocked from here on.
        activity.amountInput.setEnabled(false);
    }

    @SuppressLint({"MissingInflatedId", "InflateParams"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_withdraw);
        View mainView = findViewById(R.id.main);
        // Window insets for edge-to-edge drawing are applied to the main view by a separate
        // callback object.
        WindowInsetsAndTaskCallback insetsCallback = new WindowInsetsAndTaskCallback(20);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsCallback);
        exchangeRateText = findViewById(R.id.exchangeRateText);
        // Initialize views
        titleText = findViewById(R.id.titleText);
        amountInput = findViewById(R.id.amountInput);
        accountInput = findViewById(R.id.accountInput);
        inputLayout = findViewById(R.id.inputLayout);
        bankNameText = findViewById(R.id.bankNameText);
        loadingIndicator = findViewById(R.id.loadingIndicator);
        bankSelectorLayout = findViewById(R.id.bankSelectorLayout);
        cardLayout = findViewById(R.id.cardLayout);
        summaryLayout = findViewById(R.id.summaryLayout);
        confirmButton = findViewById(R.id.confirmButton);
        nextButton = findViewById(R.id.nextButton);

        // Initialize amount text views

        balanceText = findViewById(R.id.balanceText);
        maxAmountText = findViewById(R.id.maxAmountText);
        minAmountText = findViewById(R.id.minAmountText);
        rateText = findViewById(R.id.rateText);

        // Initialize Firestore
        firestore = FirebaseFirestore.getInstance();

        // Initialize number formatter
        numberFormat = NumberFormat.getNumberInstance();
        // Fixed at exactly two decimals, so 1234.5 prints as 1,234.50 in a locale that groups with
        // commas.
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);

        priceErrorText = findViewById(R.id.priceErrorText);
        balanceErrorText = findViewById(R.id.balanceErrorText);
        // Initialize the root view
        rootView = findViewById(android.R.id.content);

        // Initialize Firebase
        firestore = FirebaseFirestore.getInstance();
        com.google.firebase.storage.FirebaseStorage.getInstance();

        // Check if user ID is provided
        userId = getIntent().getStringExtra("user_id");
        // Every Firestore read below uses userId as the document id, so returning here keeps those
        // reads from running with null.
        if (userId == null) {
            Toast.makeText(this, "User ID not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Retrieve user details
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        userName = getIntent().getStringExtra("userName");
        cardId = getIntent().getStringExtra("card_id");

        // All four extras are required together; any one null ends the activity before any data
        // load starts.
        if (userEmail == null || phoneNumber == null || userName == null || cardId == null) {
            Toast.makeText(this, "User details not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Setup RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        bankAdapter = new BankAdapter(bankList, this);
        // Horizontal and not reversed, so banks scroll sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bankAdapter);

        // Load data
        loadWithdrawSettings();
        loadUserAccountBalance();
        loadUserEtbBalance();

        // The watcher and both click handlers receive the activity itself plus an int code; the
        // two buttons share one handler class, told apart by 0 for confirm and 1 for next.
        amountInput.addTextChangedListener(new SearchTextWatcher(this, 6));
        confirmButton.setOnClickListener(new WithdrawClickHandler(this,0));
        nextButton.setOnClickListener(new WithdrawClickHandler(this,1));
    }



    /**
     * Builds a dollar formatter and hands it, with this activity, to the success listener of a
     * server read of users/{userId}; failures go to WithdrawFailureHandler with code 1.
     */
    public final void loadUserAccountBalance() {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("$");
        formatter.setDecimalFormatSymbols(symbols);
        // The ¤ takes the "$" installed just above, and #,##0.00 forces grouping and two decimals,
        // so 1234.5 becomes $1,234.50 where the locale groups with commas.
        formatter.applyPattern("¤#,##0.00");

        // Source.SERVER skips the local cache, so when offline the read fails instead of returning
        // cached data, and control passes to the failure handler.
        firestore.collection("users").document(userId).get(Source.SERVER)
                .addOnSuccessListener(new ActivityResultSuccessListener(this, formatter, 8))
                .addOnFailureListener(new WithdrawFailureHandler(this,1));
    }


    /**
     * Reads the same users document a second time, for BankListSuccessListener; failure code 0
     * keeps its error path apart from the other read's code 1.
     */
    public final void loadUserEtbBalance() {
        // Setup formatter first
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("$");
        formatter.setDecimalFormatSymbols(symbols);
        formatter.applyPattern("¤#,##0.00");

        // Get account balance from users collection
        firestore.collection("users").document(userId).get(Source.SERVER)
                .addOnSuccessListener(new BankListSuccessListener(this, 0))
                .addOnFailureListener(new WithdrawFailureHandler(this,0));
    }


    /**
     * Reads appInfo/withdraw from the server only; both the success and the failure listener are
     * handed this activity.
     */
    public final void loadWithdrawSettings() {
        // Get withdraw settings from appInfo
        firestore.collection("appInfo").document("withdraw").get(Source.SERVER)
                .addOnSuccessListener(new WithdrawDataListener(this, 0))
                .addOnFailureListener(new WithdrawCheckFailureListener(this,0));
    }



    @Override
    public final void onBankSelected(Bank bank) {
        // Each tap overwrites bankName, so only the latest selection counts; views shown by
        // earlier taps simply stay visible.
        bankName = bank.getName();

        // Show account input and next button
        bankNameText.setText(bank.getName());
        inputLayout.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
    }

}
