package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeActivityTest {

    @Test
    public void storedPasscodeOpensHome() {
        storePasscode("2580");
        PasscodeActivity screen = TestApp.start(PasscodeActivity.class);
        screen.pinEntry.setText("2580");
        assertEquals(MainActivity.class.getName(), TestApp.next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasscodeShowsErrorAndClearsTheField() {
        storePasscode("2580");
        PasscodeActivity screen = TestApp.start(PasscodeActivity.class);
        screen.pinEntry.setText("1111");
        assertNotNull(TestApp.withText(screen, "Incorrect Passcode"));
        assertEquals("", screen.pinEntry.getText().toString());
        assertEquals(null, TestApp.next(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void fingerprintOpensHomeWhenOneIsEnrolled() {
        FingerprintManager manager = (FingerprintManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager fingerprints = Shadow.extract(manager);
        fingerprints.setIsHardwareDetected(true);
        assertEquals(View.GONE, TestApp.start(PasscodeActivity.class).fingerprintIcon.getVisibility());
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        PasscodeActivity screen = TestApp.start(PasscodeActivity.class);
        assertEquals(View.VISIBLE, screen.fingerprintIcon.getVisibility());
        screen.fingerprintIcon.performClick();
        fingerprints.authenticationSucceeds();
        TestApp.idle();
        assertEquals("Fingerprint Authentication Succeeded", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), TestApp.next(screen));
    }

    private static void storePasscode(String passcode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE)
                .edit().putString("passcode", passcode).putBoolean("passcode_enabled", true).apply();
    }
}
