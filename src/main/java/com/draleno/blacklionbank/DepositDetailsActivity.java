/*
 * Shows one deposit from values passed as intent extras and, while the deposit window is still
 * open, runs a countdown. The remaining time is the countdown duration in minutes, converted to
 * milliseconds, minus the time since the deposit timestamp; a DepositCountdownTimer started with
 * it is kept in countdownTimer and cancelled in onDestroy. Completed or Cancelled deposits hide
 * the action button and the countdown text.
 */
package com.draleno.blacklionbank;

import app.actions.ActionClickListener;

import app.timers.DepositCountdownTimer;

import app.callbacks.WindowInsetsAndTaskCallback;

import app.clicks.ClickDispatcher;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.view.ViewCompat;

public class DepositDetailsActivity extends AppCompatActivity {

    public TextView amountText,totalAmountText, bankText, p2pPriceText, feeText, statusText, dateText, timeRemainingText,depositIdText;
    public ImageView proofImageView;
    public Button actionButton;
    public FirebaseFirestore firestore;
    public String depositId;

    /**
     * Null when no time remained at start, which is why onDestroy checks it.
     */
    public CountDownTimer countdownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_details);

        // Apply window insets to the root view
        View mainView = findViewById(R.id.main);
        WindowInsetsAndTaskCallback insetsListener = new WindowInsetsAndTaskCallback(0);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        amountText = findViewById(R.id.amountText);
        totalAmountText = findViewById(R.id.depositTotalAmountText);
        bankText = findViewById(R.id.bankText);
        p2pPriceText = findViewById(R.id.p2pPriceText);
        feeText = findViewById(R.id.feeText);
        statusText = findViewById(R.id.statusText);
        dateText = findViewById(R.id.dateText);
        timeRemainingText = findViewById(R.id.timeRemainingText);
        depositIdText = findViewById(R.id.depositIdText);
        proofImageView = findViewById(R.id.proofImageView);
        actionButton = findViewById(R.id.actionButton);

        firestore = FirebaseFirestore.getInstance();

        depositId = getIntent().getStringExtra("depositId");

        amountText.setText(getIntent().getStringExtra("amount"));
        // The stored total is shown with a dollar sign in front, e.g. "150.00" becomes "$150.00".
        totalAmountText.setText("$"+getIntent().getStringExtra("depositTotalAmount"));
        bankText.setText(getIntent().getStringExtra("bank"));
        p2pPriceText.setText(getIntent().getStringExtra("p2pPrice"));
        feeText.setText(getIntent().getStringExtra("depositFee"));

        timeRemainingText.setText("Time remaining: "+getIntent().getStringExtra("countdownDuration")+ " minutes");
        statusText.setText(getIntent().getStringExtra("status"));
        depositIdText.setText("Deposit ID: " + depositId);

        // Month name, day, year and 12-hour time in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault());
        // A missing timestamp extra defaults to 0 and so shows the epoch date.
        dateText.setText("Date: " + sdf.format(new Date(getIntent().getLongExtra("timestamp", 0))));

        String proofUrl = getIntent().getStringExtra("proofUrl");
        // Only a non-empty URL shows the image view; Glide loads it asynchronously into the view.
        if (proofUrl != null && !proofUrl.isEmpty()) {
            proofImageView.setVisibility(View.VISIBLE);
            Glide.getRetriever(this).get(this).load(proofUrl).into(proofImageView);

        } else {
            proofImageView.setVisibility(View.GONE);
        }

        proofImageView.setOnClickListener(new ClickDispatcher(this, 11));

        long timestamp = getIntent().getLongExtra("timestamp", 0);
        // Minutes to milliseconds: e.g. 30 gives 30 * 60 * 1000 = 1,800,000 ms.
        long countdownDuration = getIntent().getLongExtra("countdownDuration", 0) * 60 * 1000;

        long timePassed = System.currentTimeMillis() - timestamp;
        // E.g. with 30 minutes and a deposit made 10 minutes ago, 1,800,000 - 600,000 = 1,200,000
        // ms remain; a missing timestamp makes timePassed huge and the result negative.
        long timeRemaining = countdownDuration - timePassed;

        if (timeRemaining > 0) {
            countdownTimer = new DepositCountdownTimer(this, timeRemaining).start();

        } else {
            // Zero or negative remaining time starts no timer, leaving countdownTimer null.
            timeRemainingText.setText("Depositing...");
        }

        // The status extra must be present, since equals is called on it directly.
        if (getIntent().getStringExtra("status").equals("Completed") || getIntent().getStringExtra("status").equals("Cancelled")) {
            actionButton.setVisibility(View.GONE);
            timeRemainingText.setVisibility(View.GONE);
        }

        actionButton.setOnClickListener(new ActionClickListener(this, 3));

    }

    @Override
    public final void onDestroy() {
        // Cancelling stops further ticks and the finish callback once the activity is gone.
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
