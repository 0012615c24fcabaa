/*
 * Shows the contact screen; once the edge-to-edge layout and inset listener are set up, the
 * support button gets a ClickDispatcher built with this activity and the number 2.
 */
package com.draleno.blacklionbank;

import app.callbacks.MultiTypeCallback;

import app.clicks.ClickDispatcher;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class ContactUsActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_contact_us);
        // Apply window insets to the root view
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new MultiTypeCallback(25));

        // Setup support button
        Button supportButton = (Button) findViewById(R.id.support_button);
        supportButton.setOnClickListener(new ClickDispatcher(this, 2));
    }
}
