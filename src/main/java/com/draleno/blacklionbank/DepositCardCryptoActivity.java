/*
 * Runs a four-step crypto deposit form (Duration, Amount, Payment, Confirm) in which one panel is
 * visible at a time and a StepView tracks progress. onCreate binds the views, reads the user and
 * card from intent extras, attaches listener objects that each receive this activity, and requests
 * the deposit settings document from the server. Bank addresses come from a server query on banks
 * whose currency is "Crypto"; picking one through BankAdapter fills the payment panel and copies
 * the account number. State lives in public fields (currentStep, the selected bank, fee and amount
 * values, the picked proof image) so those outside listener objects can read and write it.
 */
package com.draleno.blacklionbank;

import app.dispatch.TaskDispatcher;

import app.callbacks.MultiTypeCallback;

import app.callbacks.CryptoDepositFailureListener;
import app.callbacks.CryptoDepositClickListener;
import app.callbacks.FailureHandler;
import app.callbacks.SuccessDispatcher;
import app.callbacks.SearchTextWatcher;

import app.transactions.BankSelectListener;
import app.transactions.BankAdapter;

import app.tasks.TaskSuccessHandler;

import app.clicks.ClickDispatcher;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.shuhart.stepview.StepView;
import com.draleno.blacklionbank.classes.Bank;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.view.ViewCompat;

/**
 * Implements BankSelectListener so the adapter built in onCreate, which is given this activity,
 * can report the chosen bank to onBankSelected.
 */
public class DepositCardCryptoActivity extends AppCompatActivity implements BankSelectListener {

    public LinearLayout bankPickerLayout;
    public LinearLayout durationLayout, paymentLayout, confirmLayout, amountLayout;
    public TextView bankNameText,accountNumberText,statusTitle,ownerNameText;
    public Button paymentNextButton, confirmButton;
    public EditText amountInput;
    public TextView confirmAmountText, confirmRateText, confirmFeeText, confirmDurationText, priceText, rateText, durationValueText, statusMessage;
    public LinearLayout bankInfoLayout, cardDetailsLayout;
    public StepView stepView;
    public String pendingText;
    /**
     * Index into the four step names, 0 for Duration up to 3 for Confirm; showStep and stepView.go
     * both take it, and onBackPressed lowers it by one.
     */
    public int currentStep = 0;
    public Button durationNextButton, amountNextButton;
    public LinearLayout summaryLayout, statusCard;
    public FirebaseFirestore firestore;
    public String userEmail, phoneNumber, userName, cardId;
    /**
     * Null until onBankSelected runs; bankDetailsText joins all three on separate lines.
     */
    public String selectedOwnerName, selectedBankName, selectedAccountNumber,bankDetailsText;
    public NumberFormat currencyFormat;
    public double percentageFee, minAmount, maxAmount, depositAmount, totalFee;
    public boolean isProcessing;
    public ProgressBar loadingBar;
    public View rootView;
    public ProgressDialog progressDialog;
    public RecyclerView bankRecyclerView;
    /**
     * Final so the list given to BankAdapter in onCreate keeps the same reference for the
     * activity's lifetime.
     */
    public final ArrayList<Bank> bankList = new ArrayList<>();
    public BankAdapter bankAdapter;
    public CardView statusLayout;
    public ImageView statusIcon,uploadProofView;
    /**
     * onActivityResult acts only on results returned with this request code.
     */
    private static final int PICK_IMAGES_REQUEST = 100;

    public ImageView proofImageView;

    /**
     * Set from the picker result in onActivityResult and left as it was when the picker returns
     * nothing.
     */
    public Uri selectedImageUri;
    public com.google.firebase.storage.FirebaseStorage firebaseStorage;

    // The retry row that the deposit settings listener (SuccessDispatcher 2) shows, and the
    // settings it reads: duration (minutes), flat fee and percentage fee.
    public View retryLayout;
    public String depositDuration;
    public double depositFlatFee, depositPercentage;
    // Guards the amount watcher while it reformats the input.
    public boolean isFormatting;
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_card_crypto);

        // Apply window insets to the root view
        View mainView = findViewById(R.id.main);
        MultiTypeCallback insetsListener = new MultiTypeCallback(29);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        statusLayout = findViewById(R.id.bankCard);
        statusCard = findViewById(R.id.amountPanelLayout);
        statusIcon = findViewById(R.id.bankLogoView);
        //duration
        statusTitle = findViewById(R.id.durationLabel);
        durationValueText = findViewById(R.id.durationValueText);

        //amount
        statusMessage = findViewById(R.id.amountLabelText);
        summaryLayout = findViewById(R.id.summaryLayout);
        amountInput = findViewById(R.id.amountInput);

        //payment
        bankPickerLayout = findViewById(R.id.bankPickerLayout);

        durationNextButton = findViewById(R.id.durationNextButton);
        uploadProofView = findViewById(R.id.uploadProofView);

        proofImageView = findViewById(R.id.proofImageView);


        bankInfoLayout = findViewById(R.id.bankInfoLayout);
        cardDetailsLayout = findViewById(R.id.cardDetailsLayout);
        accountNumberText = findViewById(R.id.accountNumberText);
        ownerNameText = findViewById(R.id.ownerNameText);
        bankNameText = findViewById(R.id.bankNameText);

        loadingBar = findViewById(R.id.loadingBar);

        priceText = findViewById(R.id.priceText);
        rateText = findViewById(R.id.rateText);

        durationLayout = findViewById(R.id.durationLayout);
        amountNextButton = findViewById(R.id.amountNextButton);
        amountLayout = findViewById(R.id.amountLayout);
        paymentNextButton = findViewById(R.id.paymentNextButton);
        paymentLayout = findViewById(R.id.paymentLayout);
        confirmButton = findViewById(R.id.confirmButton);
        confirmLayout = findViewById(R.id.confirmLayout);
        confirmAmountText = findViewById(R.id.confirmAmountText);
        confirmRateText = findViewById(R.id.confirmRateText);
        confirmFeeText = findViewById(R.id.confirmFeeText);
        confirmDurationText = findViewById(R.id.confirmDurationText);
        stepView = findViewById(R.id.stepView);
        // The platform content frame that holds the inflated layout, as opposed to mainView from
        // R.id.main.
        rootView = findViewById(android.R.id.content);
        retryLayout = findViewById(R.id.retryLayout);

        firestore = FirebaseFirestore.getInstance();
        firebaseStorage = com.google.firebase.storage.FirebaseStorage.getInstance();

        cardId = getIntent().getStringExtra("cardID");
        userName = getIntent().getStringExtra("userName");
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        // The order of these names must match the case numbers in showStep: Duration 0, Amount 1,
        // Payment 2, Confirm 3.
        List<String> steps = Arrays.asList("Duration", "Amount", "Payment", "Confirm");
        stepView.setSteps(steps);
        // Marks step 0 with animation; the panels' starting visibility comes from the layout,
        // since showStep is not called here.
        stepView.go(currentStep, true);
        stepView.setOnStepClickListener(new TaskDispatcher(this, 22));

        progressDialog = new ProgressDialog(this);

        // Currency format for the default locale, pinned to exactly two fraction digits, so a
        // value of 12.5 is shown as 12.50 with the locale's symbol.
        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);

        bankRecyclerView = findViewById(R.id.bankRecyclerView);
        bankAdapter = new BankAdapter(bankList,this);
        // Horizontal list, so the bank cards scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bankRecyclerView.setLayoutManager(layoutManager);
        bankRecyclerView.setAdapter(bankAdapter);

        bankPickerLayout.setOnClickListener(new CryptoDepositClickListener(this, 0));

        durationNextButton.setOnClickListener(new CryptoDepositClickListener(this, 1));

        amountInput.addTextChangedListener(new SearchTextWatcher(this, 3));

        // The request is asynchronous; until it answers, depositFlatFee, depositPercentage and
        // depositDuration keep their defaults of 0.0, 0.0 and null.
        fetchDepositSettings();

        amountNextButton.setOnClickListener(new CryptoDepositClickListener(this, 2));

        paymentNextButton.setOnClickListener(new CryptoDepositClickListener(this, 3));

        confirmButton.setOnClickListener(new CryptoDepositClickListener(this, 4));

        uploadProofView.setOnClickListener(new ClickDispatcher(this, 9));

    }

    /**
     * Source.SERVER makes the read fail instead of falling back to the local cache when the device
     * is offline, so the fees used always come from the server.
     */
    public final void fetchDepositSettings(){
        firestore.collection("appInfo")
                .document("depositCrypto")
                .get(Source.SERVER)
                .addOnSuccessListener(new SuccessDispatcher(this, 2))
                .addOnFailureListener(new FailureHandler(this, 2));

    }

    /**
     * Static and given the activity explicitly, so callers holding only a reference can start the
     * query; Source.SERVER again skips the cache, and only documents whose currency is exactly
     * "Crypto" are returned.
     */
    public static void loadBanks(DepositCardCryptoActivity activity) {
        activity.firestore.collection("banks")
                .whereEqualTo("currency", "Crypto")
                .get(Source.SERVER)
                .addOnSuccessListener(new TaskSuccessHandler(activity, 7))
                .addOnFailureListener(new CryptoDepositFailureListener(activity, 0));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBankSelected(Bank bank) {
        selectedBankName = bank.getName();
        selectedOwnerName = bank.getOwnerName();
        selectedAccountNumber = bank.getAccountNumber();
        ClipboardManager clipboard = (ClipboardManager)DepositCardCryptoActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Account Number", selectedAccountNumber);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, "Address Copied", Toast.LENGTH_SHORT).show();

        bankDetailsText =  "Selected Bank: " + bank.getName() + "\n" +
                "Name: " + bank.getOwnerName() + "\n" +
                "Account Number: " + bank.getAccountNumber();

        bankInfoLayout.setVisibility(View.VISIBLE);

        accountNumberText.setText(bank.getAccountNumber());
        ownerNameText.setText(bank.getOwnerName());
        bankNameText.setText(bank.getName());

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGES_REQUEST && resultCode == RESULT_OK && data != null) {
            // Stored before decoding, so the URI stays set even when the bitmap fails to load and
            // only the toast reports it.
            selectedImageUri = data.getData();

            try {
                // Decodes the full image into memory on the main thread before showing it.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                proofImageView.setImageBitmap(bitmap);

            } catch (IOException e) {
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "No Image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows exactly one of the four panels for steps 0 to 3; it does not change currentStep or
     * stepView, so callers set those first. Any other value shows "Unknown Step" and leaves
     * visibility unchanged.
     */
    public final void showStep(int step) {
        switch (step) {
            case 0:
                durationLayout.setVisibility(View.VISIBLE);
                amountLayout.setVisibility(View.GONE);
                paymentLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.GONE);

                break;

            case 1:
                durationLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.VISIBLE);
                paymentLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.GONE);

                break;

            case 2:
                durationLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                paymentLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);

                break;

            case 3:
                durationLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                paymentLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.VISIBLE);

                // The confirm texts are filled each time step 3 is shown, so they reflect the
                // current amount, total fee and deposit. The amount is shown as typed, not
                // formatted.
                confirmAmountText.setText(amountInput.getText());
                confirmRateText.setText(currencyFormat.format(totalFee));
                confirmFeeText.setText(currencyFormat.format(depositAmount));
                // Appends the unit to the displayed duration, e.g. "30" becomes "30 Minutes".
                confirmDurationText.setText(durationValueText.getText()+ " Minutes");

                break;

            default:
                Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();

                break;
        }
    }


    @Override
    public final void onBackPressed() {
        if (currentStep > 0) {
            currentStep -= 1;
            stepView.go(currentStep, true);
            showStep(currentStep);
        } else {
            super.onBackPressed();
        }
    }

}
