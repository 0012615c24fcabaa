/*
 * Shows the passcode entry screen: the PIN field gets focus and asks for the soft keyboard, and a
 * fingerprint icon appears only when the device has a sensor with at least one enrolled finger.
 * The text watcher and the icon's click listener receive this activity, so they can reach
 * pinEntry, prefs and fingerprintManager through its public fields.
 */
package com.draleno.blacklionbank;

import app.actions.ActionClickListener;

import app.callbacks.WindowInsetsAndTaskCallback;
import app.callbacks.SearchTextWatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class PasscodeActivity extends AppCompatActivity {

    public static final int ZERO_CODE = 0;

    public PinEntryEditText pinEntry;
    public ImageView fingerprintIcon;
    public SharedPreferences prefs;
    public FingerprintManager fingerprintManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_passcode);

        View mainView = findViewById(R.id.main);

        ViewCompat.setOnApplyWindowInsetsListener(mainView, new WindowInsetsAndTaskCallback(7));

        pinEntry = findViewById(R.id.pinEntry);

        pinEntry.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        imm.showSoftInput(pinEntry, InputMethodManager.SHOW_IMPLICIT);

        fingerprintIcon = findViewById(R.id.fingerprintIcon);

        // Opens the "StepViewPrefs" file for the listeners; onCreate itself reads nothing from it.
        prefs = getSharedPreferences("StepViewPrefs", MODE_PRIVATE);



        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        // getSystemService can return null when there is no fingerprint service, so that check
        // comes first; if any condition fails, the icon keeps its layout visibility and gets no
        // click listener.
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
            fingerprintIcon.setVisibility(View.VISIBLE);

            fingerprintIcon.setOnClickListener(new ActionClickListener(this, 6));
        }
        // Set up pin entry field text change listener
        pinEntry.addTextChangedListener(new SearchTextWatcher(this, 4));


    }


}
