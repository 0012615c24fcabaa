package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeSetupActivityTest {

    @Test
    public void twoEqualEntriesStoreThePasscodeAndTurnItOn() {
        PasscodeSetupActivity screen = TestApp.start(PasscodeSetupActivity.class);
        screen.pinEntry.setText("2580");
        screen.confirmPinEntry.setText("2580");
        screen.confirmButton.performClick();
        SharedPreferences prefs = screen.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
        assertEquals("2580", prefs.getString("passcode", null));
        assertTrue(prefs.getBoolean("passcode_enabled", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shortOrUnequalEntriesAreRefused() {
        PasscodeSetupActivity screen = TestApp.start(PasscodeSetupActivity.class);
        screen.pinEntry.setText("258");
        screen.confirmPinEntry.setText("258");
        screen.confirmButton.performClick();
        assertEquals("Enter a 4-digit passcode", ShadowToast.getTextOfLatestToast());

        screen.pinEntry.setText("2580");
        screen.confirmPinEntry.setText("2581");
        screen.confirmButton.performClick();
        assertEquals("Passcodes do not match", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = screen.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("passcode"));
        assertFalse(screen.isFinishing());
    }
}
