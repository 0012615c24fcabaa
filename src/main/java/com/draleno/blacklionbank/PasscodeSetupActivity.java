/*
 * Shows the screen for choosing a new passcode, with a PIN field and a confirm-PIN field and with
 * focus and the soft keyboard placed on the first. Comparing the two entries is up to the confirm
 * button's listener, which gets this activity and can read both fields through its public members.
 */
package com.draleno.blacklionbank;

import app.actions.ActionClickListener;

import app.callbacks.WindowInsetsAndTaskCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.activity.EdgeToEdge;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class PasscodeSetupActivity extends AppCompatActivity {

    public static final int ZERO_CODE = 0;

    public PinEntryEditText pinEntry;
    public PinEntryEditText confirmPinEntry;
    public Button confirmButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_passcode_setup);

        View mainView = findViewById(R.id.main);

        ViewCompat.setOnApplyWindowInsetsListener(mainView, new WindowInsetsAndTaskCallback(8));

        pinEntry = (PinEntryEditText) findViewById(R.id.pinEntry);

        pinEntry.requestFocus();

        confirmPinEntry = (PinEntryEditText) findViewById(R.id.confirmPinEntry);

        confirmButton = (Button) findViewById(R.id.btnConfirmPin);

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // SHOW_IMPLICIT is only a request, so the keyboard may stay hidden; focus is requested
        // first so that the PIN field is the target.
        imm.showSoftInput(pinEntry, InputMethodManager.SHOW_IMPLICIT);

        confirmButton.setOnClickListener(new ActionClickListener(this, 7));

    }

}
