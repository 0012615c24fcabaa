/*
 * Shows why an account was closed, using a message passed in the launching intent, attaches click
 * listeners to the primary and secondary buttons, and sets the stored "IsUserVerified" flag to
 * false. If either the user id or the closed message is missing, the activity shows a toast and
 * finishes, and the flag is left unchanged.
 */
package com.draleno.blacklionbank;

import app.callbacks.MultiTypeCallback;

import app.callbacks.ClosedAccountClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class ClosedAccountActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG = 0;
    public FirebaseAuth auth;

    public Button primaryButton;
    public Button secondaryButton;
    public TextView messageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_closed_account);
        // Apply window insets to the root view
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new MultiTypeCallback(24));

        messageView = (TextView) findViewById(R.id.title_text);

        primaryButton = (Button) findViewById(R.id.primary_button);
        secondaryButton = (Button) findViewById(R.id.secondary_button);

        auth = FirebaseAuth.getInstance();

        String userId = getIntent().getStringExtra("user_id");

        if (userId == null) {
            Toast.makeText(this, "User ID not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String closedMessage = getIntent().getStringExtra("closed_message");

        // The editor is opened here but only applied at the end, so the flag is written only when
        // both extras were present.
        SharedPreferences sharedPref = getSharedPreferences("StepViewPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        if (closedMessage == null) {
            Toast.makeText(this, "Closed Message not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            messageView.setText(closedMessage);
        }

        primaryButton.setOnClickListener(new ClosedAccountClickListener(this, 0));

        secondaryButton.setOnClickListener(new ClosedAccountClickListener(this, 1));

        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.putBoolean("IsUserVerified", false);
        editor.apply();
    }
}
