package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationFailedActivityTest {

    private static VerificationFailedActivity rejected(String uid) {
        TestApp.doc("users/" + uid, "firstName", "Abebe", "lastName", "Kebede", "email", "abebe@example.com",
                "accountStatus", "Rejected", "rejectionReason", "The ID photo is blurry");
        Intent intent = new Intent().putExtra("user_id", uid).putExtra("rejection_reason", "The ID photo is blurry");
        return TestApp.start(VerificationFailedActivity.class, intent);
    }

    @Test
    public void showsTheReasonAndResubmitsANewIdPhoto() throws Exception {
        String uid = TestApp.signUp("rejected");
        VerificationFailedActivity failed = rejected(uid);
        assertEquals("Abebe Kebede", failed.titleText.getText().toString());
        assertEquals("The ID photo is blurry", failed.rejectionText.getText().toString());

        failed.retryButton.performClick();
        assertEquals("Please select or capture your ID photo first.", ShadowToast.getTextOfLatestToast());

        failed.photoCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296838).performClick();
        Intent request = shadowOf(failed).getNextStartedActivityForResult().intent;
        shadowOf(failed).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(ProfileActivityTest.png(failed, "id2.png")));
        assertEquals(View.GONE, failed.photoContainer.getVisibility());
        Uri id = failed.photoUri;
        shadowOf(failed).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(ProfileActivityTest.file(failed, "big.jpg", 10 * 1024 * 1024 + 1)));
        assertEquals("Selected image is too large. Please choose a smaller image.", ShadowToast.getTextOfLatestToast());
        assertEquals(id, failed.photoUri);

        failed.retryButton.performClick();
        TestApp.waitFor(() -> "Pending".equals(TestApp.read("users/" + uid).get("accountStatus")));
        Map<String, Object> user = TestApp.read("users/" + uid);
        assertTrue(String.valueOf(user.get("idImageUrl")).endsWith("id_images/" + uid + "_id.jpg"));
        assertEquals("", user.get("rejectionReason"));
        TestApp.waitFor(() -> VerificationActivity.class.getName().equals(TestApp.next(failed)));
        assertFalse(failed.progressDialog.isShowing());
    }

    @Test
    public void keepsTheCameraPhotoTakenWhileTheScreenWasRecreated() throws Exception {
        String uid = TestApp.signUp("rejectedcam");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<VerificationFailedActivity> screen = Robolectric.buildActivity(
                VerificationFailedActivity.class, new Intent().putExtra("user_id", uid)).setup();
        screen.get().photoCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296839).performClick();
        Intent request = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        ProfileActivityTest.png(screen.get(), "temp_photo_id.jpg");
        screen.recreate();
        shadowOf(screen.get()).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT), screen.get().photoUri);
    }

    @Test
    public void signOutClearsThePrefsAndOpensLogin() {
        String uid = TestApp.signUp("rejectedout");
        VerificationFailedActivity failed = rejected(uid);
        SharedPreferences steps = failed.getSharedPreferences("StepViewPrefs", 0);
        steps.edit().putBoolean("AllStepsCompleted", true).commit();
        failed.uploadButton.performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(steps.contains("AllStepsCompleted"));
        assertEquals(LoginActivity.class.getName(), TestApp.next(failed));
        assertTrue(failed.isFinishing());
    }
}
