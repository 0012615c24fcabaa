package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.android.installreferrer.api.InstallReferrerClient;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void signedOutUserGoesToGetStartedAfterTheDelay() {
        FirebaseAuth.getInstance().signOut();
        InstallReferrerClient.setTestReferrer("FRIEND42");
        try {
            SplashActivity splash = TestApp.start(SplashActivity.class);
            TestApp.waitFor(() -> splash.referrerClient.state != 0);
            assertEquals(null, TestApp.next(splash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(GetStartedActivity.class.getName(), TestApp.next(splash));
            assertEquals("FRIEND42", splash.getSharedPreferences("ReferralPrefs", Context.MODE_PRIVATE)
                    .getString("referral_code", null));
        } finally {
            InstallReferrerClient.setTestReferrer(null);
        }
    }

    @Test
    public void activeUserGoesHomeOrToThePasscodeFirst() {
        String uid = TestApp.signUp("active");
        TestApp.doc("users/" + uid, "accountStatus", "Active", "verified", "true");
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
        // Active is remembered, so the next start routes without reading the document.
        TestApp.doc("users/" + uid, "accountStatus", "Closed");
        stepPrefs().edit().putBoolean("passcode_enabled", true).apply();
        assertEquals(PasscodeActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void closedAndRejectedAccountsGoToTheirScreens() {
        String uid = TestApp.signUp("closed");
        TestApp.doc("users/" + uid, "accountStatus", "Closed", "closedAccountText", "Closed for review");
        Intent closed = route();
        assertEquals(ClosedAccountActivity.class.getName(), closed.getComponent().getClassName());
        assertEquals(uid, closed.getStringExtra("user_id"));
        assertEquals("Closed for review", closed.getStringExtra("closed_message"));

        uid = TestApp.signUp("rejected");
        TestApp.doc("users/" + uid, "accountStatus", "Rejected", "rejectionReason", "Blurry photo");
        Intent rejected = route();
        assertEquals(VerificationFailedActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals("Blurry photo", rejected.getStringExtra("rejection_reason"));
    }

    @Test
    public void pendingOrMissingDocumentGoesToVerification() {
        String uid = TestApp.signUp("pending");
        TestApp.doc("users/" + uid, "accountStatus", "Pending", "verified", "false");
        assertEquals(VerificationActivity.class.getName(), route().getComponent().getClassName());
        assertTrue(stepPrefs().getBoolean("AllStepsCompleted", false));
        assertEquals(false, stepPrefs().getBoolean("IsUserVerified", false));

        TestApp.signUp("nodoc");
        assertEquals(VerificationActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void failedReadShowsErrorWhoseRetryReadsAgain() {
        String uid = TestApp.signUp("retry");
        TestApp.doc("users/" + uid, "accountStatus", "Active", "verified", "true");
        FirebaseFirestore.failNextReads(1);
        SplashActivity splash = TestApp.start(SplashActivity.class);
        TestApp.waitFor(() -> TestApp.withText(splash, "Error checking account status") != null);
        assertEquals(null, TestApp.next(splash));
        TestApp.withText(splash, "Retry").performClick();
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), TestApp.next(splash));
    }

    @Test
    public void accountActivatedDuringVerificationTakesTheFastRouteAtLaunch() {
        String uid = TestApp.signUp("reviewed");
        TestApp.doc("users/" + uid, "accountStatus", "Active");
        ActivityController<VerificationActivity> verification = Robolectric.buildActivity(VerificationActivity.class).setup();
        TestApp.waitFor(() -> shadowOf(verification.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), TestApp.next(verification.get()));
        verification.pause().stop().destroy();
        // Launch trusts the stored flag and no longer reads the document.
        TestApp.doc("users/" + uid, "accountStatus", "Closed");
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    /** Starts the splash screen signed in and returns the screen it opens. */
    private static Intent route() {
        SplashActivity splash = TestApp.start(SplashActivity.class);
        TestApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(splash.isFinishing());
        return next;
    }

    private static SharedPreferences stepPrefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
    }
}
