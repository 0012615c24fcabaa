/*
 * Settings screen that shows the app version and reflects the "passcode_enabled" flag from
 * "StepViewPrefs" in a switch. It routes taps on the logout button and on the passcode, account,
 * notifications and about sections to listeners. The flag is read in onCreate and again in
 * onPostResume, so a value changed on another screen is shown when the user comes back. Switch
 * changes go to CheckedChangeDispatcher, the passcode section to SectionClickListener with index
 * 8, and the other four views to SettingsClickListener with indexes 0 to 3.
 */
package com.draleno.blacklionbank;

import listeners.SectionClickListener;

import app.callbacks.CheckedChangeDispatcher;
import app.callbacks.SettingsClickListener;
import app.callbacks.WindowInsetsAndTaskCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class SettingsActivity extends AppCompatActivity {

    public RelativeLayout passcodeLayout, accountLayout, notificationsLayout, aboutLayout;
    public Button logoutButton;
    public SwitchCompat passcodeSwitch;
    public FirebaseAuth auth;
    /**
     * Holds passcode_enabled, read on create and again on each resume.
     */
    public SharedPreferences stepPrefs;
    public TextView versionText;
    public TextView passcodeStatus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_setting);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view), new WindowInsetsAndTaskCallback(14));

        passcodeSwitch = findViewById(R.id.sw_passcode_enabled);
        passcodeLayout = findViewById(R.id.rl_passcode_section);
        passcodeStatus = findViewById(R.id.tv_passcode_status);
        accountLayout = findViewById(R.id.rl_account_section);
        notificationsLayout = findViewById(R.id.rl_notifications_section);
        aboutLayout = findViewById(R.id.about_section_layout);
        versionText = findViewById(R.id.version_text);
        logoutButton = findViewById(R.id.btn_logout);

        auth = FirebaseAuth.getInstance();

        // Falls back to "0.0" when the package lookup throws.
        String versionName = "0.0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setText("Version " + versionName);

        stepPrefs = getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);

        boolean isPasscodeEnabled = stepPrefs.getBoolean("passcode_enabled", false);

        // Set before the listener is attached below, so the stored value does not fire
        // CheckedChangeDispatcher.
        passcodeSwitch.setChecked(isPasscodeEnabled);

        // Only a true flag changes anything; when it is false, the status colour and section state
        // stay as the layout defines them.
        if(isPasscodeEnabled){
            passcodeStatus.setTextColor(Color.WHITE);
            passcodeLayout.setEnabled(true);
        }

        passcodeSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));

        logoutButton.setOnClickListener(new SettingsClickListener(this, 0));
        passcodeLayout.setOnClickListener(new SectionClickListener(this, 8));
        accountLayout.setOnClickListener(new SettingsClickListener(this, 1));
        notificationsLayout.setOnClickListener(new SettingsClickListener(this, 2));
        aboutLayout.setOnClickListener(new SettingsClickListener(this, 3));
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        boolean isPasscodeEnabled = stepPrefs.getBoolean("passcode_enabled", false);

        // Here the listener is already attached, so CheckedChangeDispatcher fires when the stored
        // flag differs from the switch's current state.
        passcodeSwitch.setChecked(isPasscodeEnabled);

        if(isPasscodeEnabled){
            passcodeStatus.setTextColor(Color.WHITE);
            passcodeLayout.setEnabled(true);
        }
    }
}
