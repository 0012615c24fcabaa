package com.draleno.blacklionbank;

import app.callbacks.TransferDismissListener;
import app.callbacks.TransferSendClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import java.text.NumberFormat;

import androidx.core.view.ViewCompat;

/**
 * Second step of sending money. TransferMoneyActivity hands over the recipient (uid, name, picture)
 * and the sender (name, e-mail, picture, balance); the user enters the amount and a note, confirms
 * in a dialog, and TransferSendClickListener moves the amount in one Firestore transaction.
 */
public class TransferAmountActivity extends AppCompatActivity {
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    // The recipient. selectedUid is the users document the transaction credits; recipientId is the
    // participant written to transactions and is cleared once a transfer has gone through.
    public String selectedUid;
    public String recipientId;
    public String recipientName;
    public String recipientProfileUrl;

    // The sender, as the search screen passed it.
    public String senderName;
    public String senderEmail;
    public String senderProfileUrl;
    public double balance;

    public LinearLayout recipientLayout;
    public ImageView recipientImage;
    public TextView recipientNameText;
    public TextView balanceText;

    public LinearLayout formLayout;
    public EditText recipientInput;
    public EditText amountInput;
    public EditText noteInput;
    public Button continueButton;

    public NumberFormat currencyFormat;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_transfer_amount);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        recipientLayout = findViewById(R.id.recipientLayout);
        recipientImage = findViewById(R.id.recipientImage);
        recipientNameText = findViewById(R.id.recipientNameText);
        balanceText = findViewById(R.id.balanceText);
        formLayout = findViewById(R.id.formLayout);
        recipientInput = findViewById(R.id.recipientInput);
        amountInput = findViewById(R.id.amountInput);
        noteInput = findViewById(R.id.noteInput);
        continueButton = findViewById(R.id.continueButton);

        // Same format as the search screen: two decimals in the default locale's currency.
        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);

        Intent intent = getIntent();
        recipientId = intent.getStringExtra("recipientId");
        selectedUid = recipientId;
        recipientName = intent.getStringExtra("selectedUserName");
        recipientProfileUrl = intent.getStringExtra("recipientProfileUrl");
        senderName = intent.getStringExtra("username");
        senderEmail = intent.getStringExtra("email");
        senderProfileUrl = intent.getStringExtra("profile_image");
        balance = intent.getDoubleExtra("balance", 0);

        // Without a recipient there is nothing to send to.
        if (recipientId == null || recipientId.isEmpty()) {
            Toast.makeText(this, "Recipient not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        recipientNameText.setText(recipientName);
        recipientInput.setText(recipientName);
        recipientInput.setEnabled(false);
        // A null or empty picture URL keeps the person drawable, as on the search screen.
        if (recipientProfileUrl != null && !recipientProfileUrl.isEmpty()) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(recipientProfileUrl).into(recipientImage);
        } else {
            recipientImage.setImageResource(R.drawable.person);
        }
        showBalance();

        continueButton.setOnClickListener(v -> onContinue());

        // The passed balance is 0.0 when the search screen's read had not finished yet, so the
        // balance is read again here.
        loadBalance();
    }

    /**
     * Checks the amount and opens the send dialog. After a finished transfer recipientId is null,
     * and a new recipient is chosen on the search screen.
     */
    public void onContinue() {
        if (recipientId == null) {
            Toast.makeText(this, "Please select a recipient.", Toast.LENGTH_SHORT).show();
            Intent searchIntent = new Intent(this, TransferMoneyActivity.class);
            searchIntent.putExtra("username", senderName);
            searchIntent.putExtra("email", senderEmail);
            searchIntent.putExtra("profile_image", senderProfileUrl);
            startActivity(searchIntent);
            finish();
            return;
        }

        // Only digits and the decimal point count, e.g. "1,500" gives 1500.
        String amountText = amountInput.getText().toString().replaceAll("[^\\d.]", "");
        if (amountText.isEmpty()) {
            amountInput.setError("Enter an amount");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            amountInput.setError("Invalid amount");
            return;
        }
        if (!(amount > 0)) {
            amountInput.setError("Enter an amount");
            return;
        }

        showSendDialog(amount);
    }

    /**
     * The dialog holds the confirmation (with the send button), the progress, the status icon and
     * the receipt. TransferSendClickListener and its success and failure listeners switch between
     * them; closing the dialog on the receipt resets the form (TransferDismissListener).
     */
    public void showSendDialog(double amount) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_transfer_send);

        LinearLayout confirmLayout = dialog.findViewById(R.id.confirmLayout);
        TextView confirmText = dialog.findViewById(R.id.confirmText);
        Button sendButton = dialog.findViewById(R.id.sendButton);
        LinearLayout loadingLayout = dialog.findViewById(R.id.loadingLayout);
        ImageView statusIcon = dialog.findViewById(R.id.statusIcon);
        LinearLayout receiptLayout = dialog.findViewById(R.id.receiptLayout);
        TextView receiptIdText = dialog.findViewById(R.id.receiptIdText);
        TextView receiptNameText = dialog.findViewById(R.id.receiptNameText);
        TextView receiptAmountText = dialog.findViewById(R.id.receiptAmountText);
        TextView receiptDateText = dialog.findViewById(R.id.receiptDateText);

        confirmText.setText("Send " + currencyFormat.format(amount) + " to " + recipientName + "?");
        confirmLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        statusIcon.setVisibility(View.GONE);
        receiptLayout.setVisibility(View.GONE);

        // The listener hides the confirmation while sending; on failure it comes back, so the
        // send can be tried again.
        sendButton.setOnClickListener(new TransferSendClickListener(this, amount,
                loadingLayout, statusIcon, confirmLayout, receiptLayout,
                receiptIdText, receiptNameText, receiptAmountText, receiptDateText));
        dialog.setOnDismissListener(new TransferDismissListener(this, receiptLayout));
        dialog.show();
    }

    /**
     * Reloads the sender's account after a transfer (and on start): the balance that the next
     * transfer is checked against.
     */
    public void loadBalance() {
        String userID = auth.getCurrentUser().getUid();
        firestore.collection("users").document(userID)
                .get(Source.SERVER)
                .addOnSuccessListener(doc -> {
                    if (doc.exists()) {
                        Double accountBalance = doc.getDouble("account_balance");
                        balance = accountBalance == null ? 0 : accountBalance;
                        showBalance();
                    }
                })
                .addOnFailureListener(e ->
                        Toast.makeText(TransferAmountActivity.this, "Failed to load balance", Toast.LENGTH_SHORT).show());
    }

    public void showBalance() {
        balanceText.setText("Balance: " + currencyFormat.format(balance));
    }
}
