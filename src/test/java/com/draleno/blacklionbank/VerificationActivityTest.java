package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.MessageServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationActivityTest {

    @Test
    public void submitsDetailsFaceAndIdThenSendsTheText() throws Exception {
        MessageServer server = MessageServer.start();
        try {
            String uid = TestApp.signUp("verify");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            VerificationActivity v = TestApp.start(VerificationActivity.class);

            v.submitProfileButton.performClick();
            assertNotNull(TestApp.withText(v, "First Name is required"));
            assertEquals(0, v.currentStep);
            TestApp.withHint(v, "First name").setText("Abebe");
            TestApp.withHint(v, "Last name").setText("Kebede");
            TestApp.withHint(v, "Phone number").setText("0911000000");
            TestApp.withHint(v, "Address").setText("Bole 12");
            v.dobField.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestApp.idle();
            v.countrySpinner.setSelection(1);
            TestApp.idle();
            v.citySpinner.setSelection(1);
            TestApp.idle();
            v.submitProfileButton.performClick();
            assertEquals(1, v.currentStep);

            v.captureNextButton.performClick();
            assertEquals("Scan your face first.", ShadowToast.getTextOfLatestToast());
            TestApp.idle();
            v.faceNextButton.performClick();
            TestApp.idle();
            assertTrue(v.facePreview.isShown() && v.selfieUri != null);
            v.captureNextButton.performClick();
            assertEquals(2, v.currentStep);

            v.submitVerificationButton.performClick();
            assertEquals("Upload your ID first.", ShadowToast.getTextOfLatestToast());
            v.findViewById(2131297101).performClick();
            Intent request = shadowOf(v).getNextStartedActivityForResult().intent;
            shadowOf(v).receiveResult(request, Activity.RESULT_OK,
                    new Intent().setData(ProfileActivityTest.png(v, "id.png")));
            assertEquals(View.VISIBLE, v.previewLayout.getVisibility());
            Uri id = v.idPhotoUri;
            shadowOf(v).receiveResult(request, Activity.RESULT_OK,
                    new Intent().setData(ProfileActivityTest.file(v, "big.jpg", 10 * 1024 * 1024 + 1)));
            assertEquals("Selected image is too large. Please choose a smaller image.", ShadowToast.getTextOfLatestToast());
            assertEquals(id, v.idPhotoUri);

            v.submitVerificationButton.performClick();
            TestApp.waitFor(() -> v.currentStep == 3);
            Map<String, Object> user = TestApp.read("users/" + uid);
            assertEquals("Pending", user.get("accountStatus"));
            assertEquals("Abebe", user.get("firstName"));
            assertEquals("Kebede", user.get("lastName"));
            assertEquals("0911000000", user.get("phoneNumber"));
            assertEquals("Bole 12", user.get("address"));
            assertEquals("Egypt", user.get("country"));
            assertEquals("Alexandria", user.get("city"));
            assertEquals(v.dobField.getText().toString(), user.get("dateOfBirth"));
            assertTrue(String.valueOf(user.get("faceScanImageUrl")).endsWith("face_scan_images/" + uid + "_face.jpg"));
            assertTrue(String.valueOf(user.get("idImageUrl")).endsWith("id_images/" + uid + "_id.jpg"));
            assertTrue(server.received().get(0).contains("Name: Abebe Kebede"));
            ProfileActivity profile = TestApp.start(ProfileActivity.class);
            TestApp.waitFor(() -> "Abebe Kebede".contentEquals(profile.nameText.getText()));
            assertEquals("0911000000", profile.phoneNumberText.getText().toString());
            assertEquals("Bole 12", profile.addressText.getText().toString());
            assertEquals("Alexandria", profile.cityText.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutASignedInUserAsksToLogIn() {
        FirebaseAuth.getInstance().signOut();
        VerificationActivity v = TestApp.start(VerificationActivity.class);
        assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
        assertTrue(v.isFinishing());
    }

    @Test
    public void keepsTheIdPhotoTakenWhileTheScreenWasRecreated() throws Exception {
        TestApp.signUp("recreated");
        ActivityController<VerificationActivity> screen = Robolectric.buildActivity(VerificationActivity.class).setup();
        screen.get().findViewById(2131296419).performClick();
        Intent request = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        ProfileActivityTest.png(screen.get(), "temp_photo_id.jpg");
        screen.recreate();
        shadowOf(screen.get()).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT), screen.get().idPhotoUri);
    }

    @Test
    public void theStatusListenerRoutesByAccountStatus() {
        String uid = TestApp.signUp("status");
        TestApp.doc("users/" + uid, "accountStatus", "Active", "verified", "true");
        VerificationActivity v = TestApp.start(VerificationActivity.class);
        assertEquals(MainActivity.class.getName(), TestApp.next(v));
        assertTrue(v.getSharedPreferences("StepViewPrefs", 0).getBoolean("IsUserVerified", false));

        TestApp.doc("users/" + uid, "accountStatus", "Closed", "closedAccountText", "Closed for review");
        v = TestApp.start(VerificationActivity.class);
        Intent closed = shadowOf(v).getNextStartedActivity();
        assertEquals(ClosedAccountActivity.class.getName(), closed.getComponent().getClassName());
        assertEquals("Closed for review", closed.getStringExtra("closed_message"));

        TestApp.doc("users/" + uid, "accountStatus", "Rejected", "rejectionReason", "Blurry");
        v = TestApp.start(VerificationActivity.class);
        Intent rejected = shadowOf(v).getNextStartedActivity();
        assertEquals(VerificationFailedActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals("Blurry", rejected.getStringExtra("rejection_reason"));
        assertEquals(uid, rejected.getStringExtra("user_id"));
    }

    @Test
    public void aSubmittedUserWaitsOnTheLastStepWithTheStoredIdPhoto() throws Exception {
        String uid = TestApp.signUp("pending");
        String idUrl = ProfileActivityTest.png(RuntimeEnvironment.getApplication(), "stored.png").toString();
        TestApp.doc("users/" + uid, "accountStatus", "Pending", "verified", "false", "idImageUrl", idUrl);
        RuntimeEnvironment.getApplication().getSharedPreferences("StepViewPrefs", 0).edit()
                .putBoolean("AllStepsCompleted", true).commit();
        VerificationActivity v = TestApp.start(VerificationActivity.class);
        assertEquals(3, v.currentStep);
        assertEquals(View.GONE, v.stepView.getVisibility());
        TestApp.waitFor(() -> v.finalImageView.getDrawable() != null);
        assertEquals(null, TestApp.next(v));
    }
}
