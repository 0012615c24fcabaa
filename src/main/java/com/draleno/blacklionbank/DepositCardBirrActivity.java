/*
 * Runs a four-step Birr deposit flow (Duration, Amount, Payment, Confirm) in which currentStep
 * picks the visible panel. The Next buttons move it forward, and step taps or the back key move it
 * back through showStep. onCreate binds the views, reads the user extras and starts
 * loadBirrSettings. That passes the settings snapshot to DepositConfigSuccessListener 0, and the
 * existing comments describe the chain that goes on to loadP2pSettings and loadBirrBanks. A failed
 * price fetch ends in showPriceError, which disables amount entry. onBankSelected stores the
 * tapped bank, the Amount, Payment and submit buttons each get a numbered
 * DepositCardClickListener, and a receipt picked with request code 100 is shown in receiptImage.
 */
package com.draleno.blacklionbank;

import app.transactions.BankAdapter;
import app.transactions.BankSelectListener;
import app.callbacks.DepositCardClickListener;
import app.callbacks.DepositConfigSuccessListener;
import app.callbacks.SearchTextWatcher;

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
 * Implements BankSelectListener so that the BankAdapter built in onCreate can report a tapped bank
 * through onBankSelected.
 */
public class DepositCardBirrActivity extends AppCompatActivity implements BankSelectListener {

    /**
     * Assigned 0 in the static block below; currentStep uses its own literal 0.
     */
    public static final int defaultStepIndex;

    public FirebaseFirestore firestore;
    public FirebaseStorage storage;

    /**
     * Read from the launching Intent's extras; each stays null when its extra is missing.
     */
    public String cardId;
    public String userName, userEmail, phoneNumber;

    /**
     * Of these, only the four step panels are switched by showStep. bankInfoLayout is the panel
     * that the picker click and onBankSelected reveal.
     */
    public LinearLayout headerLayout, statusCard, durationLayout, amountLayout, paymentLayout, confirmLayout,
                            bankPickerLayout, bankInfoLayout, detailsLayout;
    public CardView cardView;
    public ImageView statusIcon, pickImageButton, receiptImage;
    public Button copyAccountButton, durationNextButton, amountNextButton, paymentNextButton;
    public TextView durationText, statusTitleText, statusMessageText, summaryAmountText, summaryConvertedText, summaryFeeText,
                        accountNumberText, ownerNameText, bankNameText, titleText, subtitleText, instructionText,
                        summaryTotalText, summaryDurationText, priceErrorText;
    public EditText amountInput;
    public ProgressBar loadingBar;
    public StepView stepView;
    public View rootView;

    public RecyclerView recyclerView;

    /**
     * Final because the adapter keeps a reference to this exact list; loadBirrBanks appends to it
     * and then notifies the adapter.
     */
    public final ArrayList<Bank> banksList = new ArrayList<>();
    public BankAdapter adapter;

    public String usdtPriceText;
    /**
     * Set in onBankSelected; accountNumber is also what the copy button puts on the clipboard, so
     * it is null until a bank has been tapped.
     */
    public String bankName, ownerName, accountNumber, bankSelectionText;
    public String depositDuration;

    /**
     * showStep's Confirm case reads totalValue, depositPercentage and feeValue from this group and
     * formats each as currency.
     */
    public double amountBirr, amountValue, percentageFee, totalValue, serviceCharge, feeValue, depositPercentage;

    /**
     * Index into the steps list, 0..3. It is changed by the step-click listener, the back key and
     * the Duration Next button, and showStep rejects values outside that range.
     */
    public int currentStep = 0;

    public boolean isFormatting;

    /**
     * Default-locale currency format fixed to two fraction digits in onCreate.
     */
    public NumberFormat currencyFormat;

    /**
     * Set only when the image picker returns RESULT_OK with data for request 100.
     */
    public Uri selectedImageUri;

    /**
     * One dialog reused for the copy action, shown and dismissed within the same click.
     */
    public ProgressDialog progressDialog;

    static {
        defaultStepIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views and the adapter are set up before loadBirrSettings. Its success chain can reach
        // loadBirrBanks, which notifies the adapter, and showPriceError, which touches
        // priceErrorText, loadingBar and amountInput.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_card_birr);

        View mainView = findViewById(R.id.main);
        // Pads the root by the system-bar insets, since edge-to-edge lets content extend under the
        // bars; the insets are returned so that children still receive them.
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
        statusTitleText = findViewById(R.id.stepTitleText);
        durationText = findViewById(R.id.durationText);
        statusMessageText = findViewById(R.id.amountLabelText);
        headerLayout = findViewById(R.id.headerLayout);
        amountInput = findViewById(R.id.amountInput);
        bankPickerLayout = findViewById(R.id.bankPickerLayout);
        copyAccountButton = findViewById(R.id.copyAccountButton);
        receiptImage = findViewById(R.id.receiptImage);
        // Field names and view ids are crossed here: bankInfoLayout holds the bankDetailsLayout
        // view and detailsLayout holds the bankInfoLayout view.
        bankInfoLayout = findViewById(R.id.bankDetailsLayout);
        detailsLayout = findViewById(R.id.bankInfoLayout);
        accountNumberText = findViewById(R.id.accountNumberText);
        ownerNameText = findViewById(R.id.ownerNameText);
        bankNameText = findViewById(R.id.bankNameText);
        loadingBar = findViewById(R.id.loadingBar);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        instructionText = findViewById(R.id.instructionText);

        pickImageButton = findViewById(R.id.pickImageButton);
        // Written by showPriceError when the P2P price cannot be read.
        priceErrorText = findViewById(R.id.priceErrorText);

        durationLayout = findViewById(R.id.durationLayout);
        durationNextButton = findViewById(R.id.durationNextButton);

        amountLayout = findViewById(R.id.amountLayout);
        amountNextButton = findViewById(R.id.amountNextButton);

        paymentLayout = findViewById(R.id.paymentLayout);
        paymentNextButton = findViewById(R.id.paymentNextButton);
        confirmLayout = findViewById(R.id.confirmLayout);

        summaryAmountText = findViewById(R.id.summaryAmountText);
        summaryTotalText = findViewById(R.id.summaryTotalText);
        summaryConvertedText = findViewById(R.id.summaryConvertedText);
        summaryFeeText = findViewById(R.id.summaryFeeText);
        summaryDurationText = findViewById(R.id.summaryDurationText);

        stepView = findViewById(R.id.stepView);
        rootView = findViewById(android.R.id.content);

        // Firebase and data
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance();

        // getStringExtra yields null for any key the Intent lacks.
        cardId = getIntent().getStringExtra("cardID");
        userName = getIntent().getStringExtra("userName");
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        // Step setup
        List<String> steps = Arrays.asList("Duration", "Amount", "Payment", "Confirm");
        // The order of this list fixes the step indices: 0 Duration, 1 Amount, 2 Payment, 3
        // Confirm.
        stepView.setSteps(steps);
        stepView.go(currentStep, true);

        // Only taps on an earlier step act. A later step cannot be reached this way, so forward
        // moves go through the Next buttons.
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
        // With both limits at 2, 50 formats as $50.00 and 12.345 rounds to two decimals, using the
        // default locale's symbol and grouping.
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);

        // Set up RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter shares banksList and receives this activity as its selection listener.
        adapter = new BankAdapter(banksList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Only refreshes the list and shows the details panel; the bank entries come from
        // loadBirrBanks.
        bankPickerLayout.setOnClickListener(view -> {
            adapter.notifyDataSetChanged();

            bankInfoLayout.setVisibility(View.VISIBLE);
        });

        copyAccountButton.setOnClickListener(v -> {
            progressDialog.setMessage("Copying...");
            progressDialog.show();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // getSystemService may return null; then nothing is copied and no toast appears, but
            // the dialog is still dismissed.
            if (clipboard != null) {
                // The copied text is the account number of the last bank chosen in onBankSelected.
                ClipData clip = ClipData.newPlainText("Account Number", accountNumber);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Account Copied", Toast.LENGTH_SHORT).show();
            }

            progressDialog.dismiss();
        });

        // Formats the Birr amount and converts it at the P2P price, with the deposit fees.
        amountInput.addTextChangedListener(new SearchTextWatcher(this, 2));

        // Load deposit settings from Firestore
        loadBirrSettings();

        // The Duration Next button sets currentStep and layouts directly, without showStep. Its
        // index must match showStep's mapping.
        durationNextButton.setOnClickListener(v -> {
            durationLayout.setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);
            // Index 1 is Amount. This handler hides only the duration panel and shows only the
            // amount panel, whereas showStep clears all four first.
            currentStep = 1;
            stepView.go(currentStep, true);
        });

        // Amount and Payment go on through the checks of DepositCardClickListener, and its submit
        // runs from the Confirm step's button, as on the sibling deposit screens.
        amountNextButton.setOnClickListener(new DepositCardClickListener(this, 3));

        paymentNextButton.setOnClickListener(new DepositCardClickListener(this, 4));

        findViewById(R.id.submitButton).setOnClickListener(new DepositCardClickListener(this, 1));

        pickImageButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 100 is the value onActivityResult checks before treating the result as
            // the receipt image.
            startActivityForResult(intent, 100);
        });
    }

    /**
     * Reads from the server only, so with no connection the failure toast is shown and no cached
     * settings are used.
     */
    public final void loadBirrSettings() {
        // This is the first of a chain: the deposit settings (duration, flat fee, percentage), then
        // the p2p price and the bank list while deposits are available (DepositConfigSuccessListener
        // 0), so a failure here leaves the later values unset and the bank list empty.
        firestore.collection("appInfo").document("depositBirr").get(Source.SERVER)
                .addOnSuccessListener(new DepositConfigSuccessListener(this, 0))
                .addOnFailureListener(e -> {
                    Toast.makeText(this, "Failed to compute conversion", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Static and given the activity, so a callback holding the activity can start the next fetch.
     * A failed read goes straight to showPriceError, which leaves the amount field disabled.
     */
    public static void loadP2pSettings(DepositCardBirrActivity activity) {
        // The P2P "average" price of one USDT in Birr (DepositConfigSuccessListener 1).
        activity.firestore.collection("appInfo").document("p2p").get(Source.SERVER)
                .addOnSuccessListener(new DepositConfigSuccessListener(activity, 1))
                .addOnFailureListener(e -> showPriceError(activity));
    }

    /**
     * Asks the server for banks whose currency field equals the filter value, and appends one Bank
     * per document in the order returned.
     */
    public static void loadBirrBanks(DepositCardBirrActivity activity) {
        activity.firestore.collection("banks").whereEqualTo("currency", "Birr").get(Source.SERVER)
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    // banksList is not cleared first, so entries from any earlier call remain.
                    for (DocumentSnapshot bankDoc : queryDocumentSnapshots.getDocuments()) {
                        String bankName = bankDoc.getString("name");
                        String accountNumber = bankDoc.getString("accountNumber");
                        String ownerName = bankDoc.getString("ownerName");
                        String logoUrl = bankDoc.getString("logoUrl");

                        // Any field missing from the document reaches the Bank as null.
                        Bank bank = new Bank(bankName, accountNumber, ownerName, logoUrl);
                        activity.banksList.add(bank);
                    }

                    // Notified once after the loop, even when the query matched no documents.
                    activity.adapter.notifyDataSetChanged();
                })
                .addOnFailureListener(e -> {
                    Toast.makeText(activity, "Failed to fetch banks", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Marks the price as unavailable. Hiding the bar with INVISIBLE keeps its layout space, and
     * disabling amountInput stops amount entry until something enables it again.
     */
    public static void showPriceError(DepositCardBirrActivity activity) {
        activity.priceErrorText.setText("Error checking USDT prices");
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.amountInput.setEnabled(false);
    }

    @Override
    public final void onBankSelected(Bank bank) {
        bankName = bank.getName();
        ownerName = bank.getOwnerName();
        accountNumber = bank.getAccountNumber();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Account Number", accountNumber);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Account Copied", Toast.LENGTH_SHORT).show();

        // For a bank A owned by B with account 123, this gives "Selected Bank: A", "Name: B" and
        // "Account Number: 123" on three lines.
        bankSelectionText = "Selected Bank: " + bank.getName() + "\nName: " + bank.getOwnerName() + "\nAccount Number: " + bank.getAccountNumber();

        bankInfoLayout.setVisibility(View.VISIBLE);

        accountNumberText.setText(bank.getAccountNumber());
        ownerNameText.setText(bank.getOwnerName());
        bankNameText.setText(bank.getName());
    }

    /**
     * Clears all four panels and then shows the one for step, so exactly one is visible after a
     * valid call. currentStep and the StepView are left to the caller. An out-of-range step only
     * shows a toast.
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
                // The Confirm summary is rebuilt on each entry, so edits made after going back are
                // reflected. A durationText of 15 shows as "15 Minutes".
                summaryAmountText.setText(amountInput.getText());
                summaryTotalText.setText(currencyFormat.format(totalValue));
                summaryConvertedText.setText(currencyFormat.format(depositPercentage));
                summaryFeeText.setText(currencyFormat.format(feeValue));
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
                // Decodes the picked image from the content resolver; an IOException while reading
                // is reported with a toast and leaves the previous preview in place.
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
