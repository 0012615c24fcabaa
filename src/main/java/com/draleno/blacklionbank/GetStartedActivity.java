/*
 * Start screen that wires the create-account button and shows any referral code saved in the
 * private "ReferralPrefs" preferences under "referral_code", or a placeholder text when none is
 * stored.
 */
package com.draleno.blacklionbank;

import app.actions.ActionClickListener;

import app.callbacks.WindowInsetsAndTaskCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class GetStartedActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and not refreshed on resume.
     */
    public TextView referralCodeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_get_started);

        // Apply window insets to the root view
        View mainView = findViewById(R.id.main);
        WindowInsetsAndTaskCallback insetsListener = new WindowInsetsAndTaskCallback(2);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        referralCodeText = findViewById(R.id.referralCodeText);

        Button createAccountButton = findViewById(R.id.createAccountButton);

        createAccountButton.setOnClickListener(new ActionClickListener(this, 4));

        // Retrieve referral code from SharedPreferences
        SharedPreferences preferences = getSharedPreferences("ReferralPrefs", MODE_PRIVATE);
        // Null is the default, so only an absent key leads to the placeholder; a stored value is
        // shown as it is.
        String refCode = preferences.getString("referral_code", null);

        if (refCode != null) {
            referralCodeText.setText(refCode);
        } else {
            referralCodeText.setText("No pending referral stored");
        }

    }
}
