package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void passcodeSwitchSectionsAndVersion() {
        SharedPreferences steps = RuntimeEnvironment.getApplication().getSharedPreferences("StepViewPrefs", 0);
        steps.edit().putBoolean("passcode_enabled", true).putString("passcode", "1234").commit();
        SettingsActivity settings = TestApp.start(SettingsActivity.class);
        assertEquals("Version 1.0", settings.versionText.getText().toString());
        assertTrue(settings.passcodeSwitch.isChecked());

        settings.passcodeSwitch.setChecked(false);
        assertFalse(steps.contains("passcode"));
        assertFalse(steps.getBoolean("passcode_enabled", true));
        assertNotNull(TestApp.withText(settings, "Passcode Disabled"));

        settings.passcodeSwitch.setChecked(true);
        assertEquals(PasscodeSetupActivity.class.getName(), TestApp.next(settings));
        settings.passcodeLayout.performClick();
        assertEquals(PasscodeSetupActivity.class.getName(), TestApp.next(settings));
        settings.accountLayout.performClick();
        assertEquals(ProfileEditActivity.class.getName(), TestApp.next(settings));
        settings.notificationsLayout.performClick();
        assertEquals(ContactUsActivity.class.getName(), TestApp.next(settings));
        settings.aboutLayout.performClick();
        assertEquals(ReferralActivity.class.getName(), TestApp.next(settings));
    }

    @Test
    public void logOutAfterYesClearsThePrefsAndOpensLogin() {
        TestApp.signUp("settings");
        SettingsActivity settings = TestApp.start(SettingsActivity.class);
        SharedPreferences card = settings.getSharedPreferences("CardPrefs", 0);
        card.edit().putString("cardId", "c1").commit();
        settings.logoutButton.performClick();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        TestApp.withText(settings, "Yes").performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(card.contains("cardId"));
        assertEquals(LoginActivity.class.getName(), TestApp.next(settings));
        assertTrue(settings.isFinishing());
    }
}
