/*
 * Runs the card-fee payment screen for a signed-in user. onCreate reads the country from the
 * launching intent, choosing "Birr" banks for Ethiopia and "Crypto" ones otherwise. It then starts
 * three server-only Firestore reads: the banks for that currency, the appInfo/cardFees document
 * and this user's pendingPayments document. Their results and the click listeners all work through
 * this activity's public fields, which hold the screen's shared state. Picking a bank stores,
 * copies and shows its details, a picked receipt comes back through onActivityResult, and every
 * resume reloads the user's users document.
 */
package com.draleno.blacklionbank;

import com.google.android.material.snackbar.Snackbar;

import app.firestore.CompletionHandler;

import app.callbacks.WindowInsetsAndTaskCallback;
import app.callbacks.PaymentFailureListener;
import app.callbacks.PaymentClickListener;
import app.callbacks.PendingPaymentCheckListener;
import app.callbacks.PaymentOptionClickListener;
import app.callbacks.SuccessDispatcher;
import app.callbacks.FailureHandler;

import app.tasks.TaskSuccessHandler;

import app.transactions.BankSelectListener;
import app.transactions.BankAdapter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;
import com.draleno.blacklionbank.classes.Bank;

import com.google.firebase.auth.FirebaseUser;


import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public class PendingPaymentActivity extends AppCompatActivity implements BankSelectListener {

    public static final int ZERO_CODE = 0;
    public TextView countryText;
    public TextView userNameText;
    public TextView individualFeeText;
    public TextView businessFeeText;
    public TextView totalText;
    public String userName;
    public String userId;
    public LinearLayout uploadLayout;
    public Button confirmButton;
    public ImageView receiptImage;
    /**
     * Null until a receipt is picked through request 100.
     */
    public Uri receiptUri;
    public FirebaseFirestore firestore;
    public FirebaseStorage storageInstance;
    public View rootView;
    public String bankName;
    public String ownerName;
    public String accountNumber;
    public LinearLayout bankDetailsLayout;
    public TextView accountNumberText;
    public TextView accountOwnerText;
    public TextView bankNameText;
    public TextView nameLabel;
    public TextView accountLabel;
    public ProgressDialog progressDialog;
    /**
     * Three-line summary built in onBankSelected; null until a bank is picked.
     */
    public String selectedBankDetails;
    public String selectedCardType;
    public ProgressBar loadingBar;
    public LinearLayout bankListLayout;
    public LinearLayout paymentFormLayout;
    public Button nextButton;
    public Button backButton;
    public RecyclerView bankRecyclerView;
    public BankAdapter bankAdapter;
    public LinearLayout pendingLayout;
    public ImageView infoIcon;
    public String selectedFee;
    public FirebaseAuth firebaseAuth;

    /**
     * Final, and the same object goes to BankAdapter, so loaded banks have to be added to this
     * list rather than to a new one for the adapter to see them.
     */
    public final ArrayList<Bank> bankList = new ArrayList<>();

    public String paymentReference;

    public String paymentStatus;
    public String bankType;
    public String bankId;

    // The four fees that the card fee listener (SuccessDispatcher 3) reads (kept as text).
    public String businessBirrFee, individualBirrFee, businessUsdtFee, individualUsdtFee;
    public static final int unusedFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_pending_payment);

        // Initialize views
        View mainView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new WindowInsetsAndTaskCallback(9));

        countryText = (TextView) findViewById(R.id.countryText);
        userNameText = (TextView) findViewById(R.id.userNameText);
        individualFeeText = (TextView) findViewById(R.id.amountTextView);
        businessFeeText = (TextView) findViewById(R.id.feeText);
        totalText = (TextView) findViewById(R.id.totalText);



        // Either extra may be absent; a missing country leaves countryText empty, which later
        // picks the Crypto path.
        userName = getIntent().getStringExtra("userName");

         String country = getIntent().getStringExtra("country");

         countryText.setText(country);


        // Fetch user info
        firebaseAuth = FirebaseAuth.getInstance();
        // Requires a signed-in user when the activity is created; with none the screen closes.
        if (firebaseAuth.getCurrentUser() == null) {
            Toast.makeText(this, "Please log in first.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // userId is read once, after the sign-in check, and the pendingPayments lookup below is
        // keyed by it.
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();



        uploadLayout = (LinearLayout) findViewById(R.id.uploadLayout);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        receiptImage = (ImageView) findViewById(R.id.receipt_image_view);
        bankDetailsLayout = (LinearLayout) findViewById(R.id.bankDetailsLayout);
        accountNumberText = (TextView) findViewById(R.id.accountNumberText);
        accountOwnerText = (TextView) findViewById(R.id.accountOwnerText);
        nameLabel = (TextView) findViewById(R.id.nameLabel);
        accountLabel = (TextView) findViewById(R.id.accountLabel);
        bankNameText = (TextView) findViewById(R.id.bankNameText);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        bankListLayout = (LinearLayout) findViewById(R.id.bankListLayout);
        paymentFormLayout = (LinearLayout) findViewById(R.id.paymentFormLayout);
        pendingLayout = (LinearLayout) findViewById(R.id.detailsLayout);
        infoIcon = (ImageView) findViewById(R.id.infoIcon);
        nextButton = (Button) findViewById(R.id.next_button);
        backButton = (Button) findViewById(R.id.back_button);

        // The content root serves as the Snackbar anchor in onBankSelected.
        rootView = findViewById(android.R.id.content);

        // Initialize Firebase Firestore and Storage
        firestore = FirebaseFirestore.getInstance();
        storageInstance = FirebaseStorage.getInstance();

        progressDialog = new ProgressDialog(PendingPaymentActivity.this);

        // From Android 13 on, posting notifications needs a runtime grant; it is requested only
        // while missing, and code 1001 ties the answer to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(PendingPaymentActivity.this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(PendingPaymentActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
            }
        }

        // Handle navigation buttons
        nextButton.setOnClickListener(new PaymentOptionClickListener(this, 0));


        backButton.setOnClickListener(new PaymentOptionClickListener(this, 1));

        // Initialize the RecyclerView

        bankRecyclerView = (RecyclerView) findViewById(R.id.bankRecyclerView);
        // The adapter gets bankList and this activity as its BankSelectListener, so selections
        // come back through onBankSelected.
        bankAdapter = new BankAdapter(bankList, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bankRecyclerView.setLayoutManager(layoutManager);
        bankRecyclerView.setAdapter(bankAdapter);

        uploadLayout.setOnClickListener(new PaymentClickListener(this, 0));

        confirmButton.setOnClickListener(new PaymentClickListener(this, 1));

        receiptImage.setOnClickListener(new PaymentClickListener(this, 2));

        infoIcon.setOnClickListener(new PaymentOptionClickListener(this, 2));


        // Setup initial UI based on selected country
        if (countryText.getText().equals("Ethiopia")) {
            nameLabel.setText("Name: ");
            accountLabel.setText("Account: ");
            accountNumberText.setTextSize(16f);
            loadBanksByCurrency("Birr");
        } else {
            nameLabel.setText("Network: ");
            accountLabel.setText("");
            accountNumberText.setTextSize(14f);
            loadBanksByCurrency("Crypto");
        }

        // The fee read runs alongside the bank query; neither waits for the other.
        loadCardFees();

        // Source.SERVER skips the local cache, so when offline the read fails instead of returning
        // stale data; PendingPaymentCheckListener gets either outcome.
        firestore.collection("pendingPayments")
                .document(userId)
                .get(Source.SERVER)
                .addOnCompleteListener(new PendingPaymentCheckListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // While the bank list is open, Back closes it and shows the payment form again instead of
        // leaving the screen.
        if (bankListLayout.getVisibility() == View.VISIBLE) {
            bankListLayout.setVisibility(View.GONE);
            paymentFormLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();


        // onPostResume also runs right after onCreate, so the users document is read on first
        // display as well as on each return.
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();


        if (currentUser != null) {

            // This local shadows the userId field; both come from the current user.
            String userId  = currentUser.getUid();

            firestore.collection("users")
                    .document(userId)
                    .get()
                    .addOnCompleteListener(new CompletionHandler(3, this, userId));

        } else {
            // The user can be signed out while the screen is in the background; in that case the
            // next resume closes it.
            Toast.makeText(this, "Please log in first.", Toast.LENGTH_SHORT).show();
            finish();
        }


    }

    /**
     * Handles requestPermissionsResult events
     *
     * @param requestCode  The request code
     * @param permissions  The requested permissions
     * @param grantResults The results for the requested permissions
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only 1001, the notification request, is checked, and neither outcome changes the screen.
        if (requestCode == 1001) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Permission granted
            } else {
                // Permission denied
            }
        }
    }

    /**
     * Receives the result from a previous call to
     * {@link #startActivityForResult(Intent, int)}.
     * <p>
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the receipt pick request; a cancelled pick or missing data leaves the previous
        // receipt.
        if ((requestCode == 100) && (resultCode == RESULT_OK) && (data != null)) {
            // The URI is stored before decoding, so if decoding fails the URI stays set while the
            // preview keeps its old image.
            this.receiptUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), this.receiptUri);
                this.receiptImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                // A read or decode failure is shown to the user.
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBankSelected(Bank bank) {

        // These fields keep the chosen bank on the activity; picking another bank overwrites them.
        bankName = bank.getName();

        ownerName = bank.getOwnerName();

        accountNumber = bank.getAccountNumber();

        // Copy bank account number to clipboard

        ClipboardManager clipboard = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
        ClipData clip = ClipData.newPlainText("Account Number", accountNumber);

        // The account number replaces whatever the clipboard held.
        clipboard.setPrimaryClip(clip);

        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(rootView, "Copied: " + bank.getAccountNumber(), -1).show();


        // Store selected bank details and display them
        selectedBankDetails = "Selected Bank: " + bank.getName() + "\n" + "Name: " + bank.getOwnerName() + "\n" + "Account Number: " + bank.getAccountNumber();

        // For bank A, owner B and account 123, selectedBankDetails reads "Selected Bank: A\nName:
        // B\nAccount Number: 123"; the panel becomes visible on the first pick and later picks
        // only refresh its texts.
        bankDetailsLayout.setVisibility(View.VISIBLE);
        accountNumberText.setText(bank.getAccountNumber());
        accountOwnerText.setText(bank.getOwnerName());

        bankNameText.setText(bank.getName());
    }

    /**
     * Queries "banks" with the given value against "currency"; called with "Birr" or "Crypto".
     */
    public final void loadBanksByCurrency(String currency) {
        // Source.SERVER bypasses the cache, so with no connection PaymentFailureListener runs
        // instead of cached banks being shown; results go to TaskSuccessHandler.
        firestore.collection("banks")
                .whereEqualTo("currency", currency)
                .get(Source.SERVER)
                .addOnSuccessListener(new TaskSuccessHandler(this, 10))
                .addOnFailureListener(new PaymentFailureListener(this, 2));
    }

    // Show card fees
    public final void loadCardFees() {
        // Reads the single appInfo/cardFees document from the server; a success goes to
        // SuccessDispatcher, and a failed or offline read goes to FailureHandler.
        firestore.collection("appInfo")
                .document("cardFees")
                .get(Source.SERVER)
                .addOnSuccessListener(new SuccessDispatcher(this, 3))
                .addOnFailureListener(new FailureHandler(this, 3));
    }

}
