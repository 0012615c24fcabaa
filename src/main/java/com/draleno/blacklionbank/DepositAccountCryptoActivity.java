/*
 * Runs a four-step deposit flow (Duration, Amount, Payment, Confirm) in which currentStep picks
 * the visible panel. The Next buttons move it forward, and step taps or the back key move it back
 * through showStep. onCreate binds the views and reads the user extras from the launching Intent.
 * It then calls loadCryptoSettings, which reads the receiving wallet address from the server copy
 * of a settings document and hands the same snapshot to SuccessDispatcher 1. loadCryptoBanks fills
 * banksList for the horizontal picker, and onBankSelected stores the tapped bank in shared fields.
 * The Amount, Payment and submit buttons are each given a numbered DepositCryptoClickListener that
 * holds this activity.
 */
package com.draleno.blacklionbank;

import app.transactions.BankAdapter;
import app.transactions.BankSelectListener;
import app.callbacks.DepositCryptoClickListener;
import app.callbacks.SearchTextWatcher;
import app.callbacks.SuccessDispatcher;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;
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
 * Implements BankSelectListener so that the BankAdapter built in onCreate, which receives this
 * activity, can report a tapped bank back through onBankSelected.
 */
public class DepositAccountCryptoActivity extends AppCompatActivity implements BankSelectListener {

    /**
     * Set to 0 in the static block below; currentStep starts from its own literal 0 and does not
     * read this constant.
     */
    public static final int defaultStepIndex;

    public FirebaseFirestore firestore;
    public FirebaseStorage storage;

    /**
     * These come from the launching Intent's extras and stay null when an extra is absent.
     */
    public String cardId;
    public String userName, userEmail, phoneNumber;

    public StepView stepView;
    /**
     * showStep toggles only the first four panels (duration, amount, payment, confirm) and leaves
     * one of them visible per valid call; the bank picker and detail layouts are shown separately
     * by the picker click and onBankSelected.
     */
    public LinearLayout durationLayout, amountLayout, paymentLayout, confirmLayout, bankPickerLayout,
            statusCard, headerLayout, bankDetailsLayout, bankInfoLayout;
    public CardView cardView;

    public ImageView statusIcon, pickImageButton, receiptImage;
    public EditText amountInput;

    public Button durationNextButton, amountNextButton, paymentNextButton, copyAccountButton;
    public TextView durationText, statusTitle, statusMessage, summaryAmountText, summaryConvertedText, summaryFeeText,
            summaryDurationText, accountNumberText, ownerNameText, bankNameText, titleText, subtitleText;
    public ProgressBar loadingBar;
    public View rootView;

    public RecyclerView recyclerView;

    /**
     * Final because the adapter holds this same list: loadCryptoBanks appends to it in place and
     * then notifies the adapter instead of swapping in a new list.
     */
    public final ArrayList<Bank> banksList = new ArrayList<>();
    public BankAdapter adapter;

    /**
     * Null until the first success listener in loadCryptoSettings runs; copyAccountButton copies
     * whatever value it holds at click time.
     */
    public String walletAddress;
    /**
     * Filled by onBankSelected from the tapped Bank; bankSelectionText joins the three values into
     * a three-line summary.
     */
    public String bankName, ownerName, accountNumber, bankSelectionText;

    /**
     * convertedValue and depositAmount are read by showStep's Confirm case and formatted as
     * currency with two decimals.
     */
    public double convertedValue, depositFee, depositAmount;
    public boolean isFormatting;

    /**
     * Index into the steps list (0 Duration to 3 Confirm); the step-click listener, the back key
     * and the Duration Next button change it, and showStep rejects values outside 0..3.
     */
    public int currentStep = 0;
    /**
     * Built in onCreate from the default locale with exactly two fraction digits.
     */
    public NumberFormat currencyFormat;
    /**
     * Set in onActivityResult only when the picker returns RESULT_OK with data for request 100.
     */
    public Uri selectedImageUri;
    /**
     * Created once in onCreate and reused; the copy handler shows it and dismisses it within the
     * same click.
     */
    public ProgressDialog progressDialog;

    static {
        defaultStepIndex = 0;
    }

    // The retry row that the settings listener (SuccessDispatcher 1) shows, and the settings it reads.
    public View retryLayout;
    public String depositDuration;
    public double depositPercentage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order below matters: views and the adapter are set up before loadCryptoSettings
        // runs, because its success chain can reach loadCryptoBanks, which calls
        // adapter.notifyDataSetChanged.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_account_crypto);

        // Adjust padding for status bar and navigation bar
        View mainView = findViewById(R.id.main);
        // With edge-to-edge drawing on, the root is padded by the system-bar insets so that
        // content is not drawn under the status and navigation bars; returning the insets
        // unchanged lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );
            return insets;
        });

        // Initialize views
        cardView = findViewById(R.id.cardView);
        statusCard = findViewById(R.id.stepContainer);
        statusIcon = findViewById(R.id.iconImage);
        statusTitle = findViewById(R.id.stepTitleText);
        durationText = findViewById(R.id.durationText);
        statusMessage = findViewById(R.id.amountLabelText);
        headerLayout = findViewById(R.id.headerLayout);
        amountInput = findViewById(R.id.amountInput);
        bankPickerLayout = findViewById(R.id.bankPickerLayout);
        copyAccountButton = findViewById(R.id.copyAccountButton);
        receiptImage = findViewById(R.id.receiptImage);
        bankDetailsLayout = findViewById(R.id.bankDetailsLayout);
        bankInfoLayout = findViewById(R.id.bankInfoLayout);
        accountNumberText = findViewById(R.id.accountNumberText);
        ownerNameText = findViewById(R.id.ownerNameText);
        bankNameText = findViewById(R.id.bankNameText);
        loadingBar = findViewById(R.id.loadingBar);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);

        pickImageButton = findViewById(R.id.pickImageButton);

        durationLayout = findViewById(R.id.durationLayout);
        durationNextButton = findViewById(R.id.durationNextButton);

        amountLayout = findViewById(R.id.amountLayout);
        amountNextButton = findViewById(R.id.amountNextButton);

        paymentLayout = findViewById(R.id.paymentLayout);
        paymentNextButton = findViewById(R.id.paymentNextButton);
        confirmLayout = findViewById(R.id.confirmLayout);

        summaryAmountText = findViewById(R.id.summaryAmountText);
        summaryConvertedText = findViewById(R.id.summaryConvertedText);
        summaryFeeText = findViewById(R.id.summaryFeeText);
        summaryDurationText = findViewById(R.id.summaryDurationText);

        stepView = findViewById(R.id.stepView);
        // The framework's content frame, which holds the inflated layout.
        rootView = findViewById(android.R.id.content);
        retryLayout = findViewById(R.id.retryLayout);

        // Firebase and data
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance();

        // getStringExtra returns null for a key the Intent does not carry.
        cardId = getIntent().getStringExtra("cardID");
        userName = getIntent().getStringExtra("userName");
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        // Step setup
        List<String> steps = Arrays.asList("Duration", "Amount", "Payment", "Confirm");
        // The order of this list fixes the indices that currentStep and showStep use: 0 Duration,
        // 1 Amount, 2 Payment, 3 Confirm.
        stepView.setSteps(steps);
        stepView.go(currentStep, true);

        // Only backward taps act. Tapping the current step or a later one does nothing, so a step
        // cannot be reached past the checks attached to the Next buttons.
        stepView.setOnStepClickListener(step -> {
            if (step < currentStep) {
                currentStep = step;
                stepView.go(currentStep, true);
                showStep(currentStep);
            }
        });
        
        // Progress Dialog
        progressDialog = new ProgressDialog(this);

        // Number formatter
        currencyFormat = NumberFormat.getCurrencyInstance();
        // Setting both limits to 2 pads and rounds, so 1234.5 formats as $1,234.50 in a US locale.
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);

        // Set up RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter shares banksList and gets this activity as its selection listener.
        adapter = new BankAdapter(banksList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The picker click only refreshes the list and reveals the details panel; the bank data
        // itself comes from loadCryptoBanks.
        bankPickerLayout.setOnClickListener(view -> {
            adapter.notifyDataSetChanged();

            bankDetailsLayout.setVisibility(View.VISIBLE);
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        amountInput.addTextChangedListener(new SearchTextWatcher(this, 1));


        // Load deposit settings from Firestore
        loadCryptoSettings();

        // The Duration Next button sets currentStep and toggles layouts directly instead of calling
        // showStep. Its index must stay in line with showStep's mapping.
        durationNextButton.setOnClickListener(v -> {
            durationLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);
            // Index 1 is Amount in the steps list; unlike showStep, this handler hides only the
            // duration panel and shows only the amount panel.
            currentStep = 1;
            stepView.go(currentStep, true);
        });

        // Amount and Payment go on through the checks of DepositCryptoClickListener, and its submit
        // runs from the Confirm step's button, as on the sibling deposit screens.
        amountNextButton.setOnClickListener(new DepositCryptoClickListener(this, 2));

        paymentNextButton.setOnClickListener(new DepositCryptoClickListener(this, 3));

        findViewById(R.id.submitButton).setOnClickListener(new DepositCryptoClickListener(this, 4));

        copyAccountButton.setOnClickListener(v -> {
            progressDialog.setMessage("Copying...");
            progressDialog.show();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // getSystemService can return null, in which case nothing is copied and no toast is
            // shown, but the dialog is still dismissed below.
            if (clipboard != null) {
                // The label only describes the clip; the copied text is walletAddress.
                ClipData clip = ClipData.newPlainText("Wallet Address", walletAddress);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Address Copied", Toast.LENGTH_SHORT).show();
            }

            progressDialog.dismiss();
        });

        pickImageButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 100 is what onActivityResult matches to treat the result as the receipt
            // image.
            startActivityForResult(intent, 100);
        });
    }

    /**
     * Source.SERVER skips the local cache, so with no connection the failure listener runs and no
     * cached settings are used. Both success listeners receive the same snapshot.
     */
    public final void loadCryptoSettings() {
        firestore.collection("appInfo").document("depositAccountCrypto").get(Source.SERVER)
                .addOnSuccessListener(snapshot -> {
                    // getString returns null when the field is missing, and walletAddress then
                    // stays null.
                    walletAddress = snapshot.getString("receivingAddress");
                })
                // Duration, fee and status; it loads the banks while deposits are available.
                .addOnSuccessListener(new SuccessDispatcher(this, 1))
                .addOnFailureListener(e -> {
                    Toast.makeText(this, "Failed to compute conversion", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Static and given the activity, so a caller holding the activity can start the bank load. The
     * query asks the server only for banks whose currency field equals the filter value.
     */
    public static void loadCryptoBanks(DepositAccountCryptoActivity activity) {
        activity.firestore.collection("banks").whereEqualTo("currency", "Crypto-Binance").get(Source.SERVER)
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    // One Bank is made per document, in the order returned. The list is not
                    // cleared first, so entries from earlier calls remain.
                    for (DocumentSnapshot bankDoc : queryDocumentSnapshots.getDocuments()) {
                        String bankName = bankDoc.getString("name");
                        String accountNumber = bankDoc.getString("accountNumber");
                        String ownerName = bankDoc.getString("ownerName");
                        String logoUrl = bankDoc.getString("logoUrl");

                        // A field that is missing from the document reaches the Bank as null.
                        Bank bank = new Bank(bankName, accountNumber, ownerName, logoUrl);
                        activity.banksList.add(bank);
                    }

                    // The adapter is notified once after the loop, and also when the query
                    // returned no documents and the list is unchanged.
                    activity.adapter.notifyDataSetChanged();
                })
                .addOnFailureListener(e -> {
                    Toast.makeText(activity, "Failed to fetch banks", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public final void onBankSelected(Bank bank) {
        bankName = bank.getName();
        ownerName = bank.getOwnerName();
        accountNumber = bank.getAccountNumber();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Account Number", accountNumber);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Address Copied", Toast.LENGTH_SHORT).show();

        // For a bank A owned by B with account 123, this gives "Selected Bank: A", "Name: B" and
        // "Account Number: 123" on three lines.
        bankSelectionText = "Selected Bank: " + bank.getName() + "\nName: " + bank.getOwnerName() + "\nAccount Number: " + bank.getAccountNumber();

        bankDetailsLayout.setVisibility(View.VISIBLE);

        accountNumberText.setText(bank.getAccountNumber());
        ownerNameText.setText(bank.getOwnerName());
        bankNameText.setText(bank.getName());
    }

    /**
     * Hides all four panels and then shows the one for step, so a valid call leaves exactly one
     * visible. It does not change currentStep or the StepView, so callers set those themselves. An
     * out-of-range step only shows a toast and leaves the panels as they were.
     */
    public final void showStep(int step) {
        if (step < 0 || step > 3) {
            Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
            return;
        }

        durationLayout.setVisibility(View.GONE);
        amountLayout.setVisibility(View.GONE);
        paymentLayout.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.GONE);

        switch (step) {
            case 0:
                durationLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                amountLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                paymentLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                confirmLayout.setVisibility(View.VISIBLE);
                // The summary is rebuilt on every entry to Confirm, so it shows the current input.
                // A durationText of 30 shows as "30 Minutes".
                summaryAmountText.setText(amountInput.getText());
                summaryConvertedText.setText(currencyFormat.format(convertedValue));
                summaryFeeText.setText(currencyFormat.format(depositAmount));
                summaryDurationText.setText(durationText.getText() + " Minutes");
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedImageUri = data.getData();

            try {
                // A read failure is reported with a toast.
                Bitmap selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                receiptImage.setImageBitmap(selectedBitmap);

            } catch (IOException e) {
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No Image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        if (currentStep > 0) {
            currentStep--;
            stepView.go(currentStep, true);
            showStep(currentStep);
        } else {
            super.onBackPressed(); // exit activity if on first step
        }
    }
}
