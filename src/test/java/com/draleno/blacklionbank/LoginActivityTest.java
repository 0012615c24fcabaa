package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void googleSignInSavesTheTokenAndRoutes() {
        FirebaseAuth.getInstance().signOut();
        String email = "google." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // A new Google account has no users document yet: verification first.
        assertEquals(VerificationActivity.class.getName(), googleSignIn(email));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        TestApp.doc("users/" + uid, "accountStatus", "Active");

        FirebaseAuth.getInstance().signOut();
        assertEquals(MainActivity.class.getName(), googleSignIn(email));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        TestApp.waitFor(() -> TestApp.read("users/" + uid).get("fcmToken") != null);
        assertEquals(FirebaseMessaging.getInstance().blockingGetToken(), TestApp.read("users/" + uid).get("fcmToken"));
    }

    @Test
    public void cancelledGoogleSignInShowsTheErrorAndStays() {
        FirebaseAuth.getInstance().signOut();
        LoginActivity screen = startLogin();
        screen.findViewById(R.id.googleSignInButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).clearNextStartedActivities();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        TestApp.idle();
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.loadingBar.getVisibility());
        assertNull(TestApp.next(screen));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void emailSignInRoutesAKnownAccount() {
        String uid = TestApp.signUp("login");
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        TestApp.doc("users/" + uid, "accountStatus", "Active");
        FirebaseAuth.getInstance().signOut();
        LoginActivity screen = startLogin();
        login(screen, email, TestApp.PASSWORD);
        TestApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), TestApp.next(screen));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsTheErrorAndStays() {
        TestApp.signUp("wrong");
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        FirebaseAuth.getInstance().signOut();
        LoginActivity screen = startLogin();
        login(screen, email, "");
        assertEquals("Please enter your password.", ShadowToast.getTextOfLatestToast());
        login(screen, email, "wrong-password");
        TestApp.idle();
        assertEquals("Authentication failed: The password is invalid or the user does not have a password.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.loadingBar.getVisibility());
        assertNull(TestApp.next(screen));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void deniedNotificationsShowTheDialogWhoseYesOpensSettingsOrAsksAgain() {
        String permission = Manifest.permission.POST_NOTIFICATIONS;
        LoginActivity screen = startLogin();
        ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1001, first.requestCode);

        // Denied for good: the dialog sends the user to the app's settings.
        screen.onRequestPermissionsResult(1001, new String[] {permission}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.hint).getVisibility());
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("app settings"));
        dialog.findViewById(R.id.buttonYes).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());

        // Denied once: "Yes" asks again.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        screen.onRequestPermissionsResult(1001, new String[] {permission}, new int[] {PackageManager.PERMISSION_DENIED});
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hint).getVisibility());
        dialog.findViewById(R.id.buttonYes).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowActivity.PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(1001, again.requestCode);
    }

    @Test
    public void signUpLinkOpensRegistration() {
        LoginActivity screen = startLogin();
        screen.findViewById(R.id.forgot_password).performClick();
        assertEquals(RegistrationActivity.class.getName(), TestApp.next(screen));
    }

    /** Signs in on a new login screen with the Google account of this e-mail; returns the screen it opens. */
    private static String googleSignIn(String email) {
        LoginActivity screen = startLogin();
        screen.findViewById(R.id.googleSignInButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        shadowOf(screen).clearNextStartedActivities();
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(email));
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
        TestApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return TestApp.next(screen);
    }

    /** A new login screen; the notification permission request it makes on start is set aside. */
    private static LoginActivity startLogin() {
        LoginActivity screen = TestApp.start(LoginActivity.class);
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    private static void login(LoginActivity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.loginBtn).performClick();
    }
}
