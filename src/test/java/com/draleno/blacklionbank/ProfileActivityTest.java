package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void showsTheUserDocumentAndThenTheCache() {
        String uid = TestApp.signUp("profile");
        TestApp.doc("users/" + uid, "firstName", "Abebe", "lastName", "Kebede", "email", "abebe@example.com",
                "phoneNumber", "0911000000", "city", "Addis Ababa", "country", "Ethiopia", "address", "Bole",
                "dateOfBirth", "01 Jan 1990", "profileImageUrl", "", "idImageUrl", "file:///id.jpg");
        ProfileActivity profile = TestApp.start(ProfileActivity.class);
        assertEquals("Abebe Kebede", profile.nameText.getText().toString());
        assertEquals("Ethiopia", profile.countryText.getText().toString());
        assertEquals(View.GONE, profile.loadingBar.getVisibility());
        assertEquals("file:///id.jpg", profile.prefs.getString("idImageUrl", null));

        // With the keys the profile editor saves, the next visit shows the cache.
        profile.prefs.edit().putString("name", "Cached Name").putString("email", "c@example.com")
                .putString("phoneNumber", "1").putString("dateOfBirth", "2").putString("city", "3")
                .putString("country", "4").putString("address", "5").commit();
        assertEquals("Cached Name", TestApp.start(ProfileActivity.class).nameText.getText().toString());
    }

    @Test
    public void withoutAUserDocumentGoesToVerification() {
        TestApp.signUp("noprofile");
        ProfileActivity profile = TestApp.start(ProfileActivity.class);
        assertEquals(VerificationActivity.class.getName(), TestApp.next(profile));
        assertEquals("Finish verification", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void uploadsAPickedPictureAndRefusesALargeOne() throws IOException {
        String uid = TestApp.signUp("picture");
        TestApp.doc("users/" + uid, "firstName", "Sara", "lastName", "Tesfaye", "profileImageUrl", "");
        ProfileActivity profile = TestApp.start(ProfileActivity.class);

        pick(profile, file(profile, "big.jpg", 5 * 1024 * 1024 + 1));
        assertEquals("Image size should be less than 5MB", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A gallery answer without an image: tapping upload leaves the dialog as it was.
        pick(profile, null);
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        empty.findViewById(R.id.uploadButton).performClick();
        assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.loadingLayout).getVisibility());
        assertTrue(shadowOf(empty).isCancelable());

        pick(profile, png(profile, "face.png"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.uploadButton).performClick();
        String path = "profile_images/" + uid + "_profile.jpg";
        TestApp.waitFor(() -> String.valueOf(TestApp.read("users/" + uid).get("profileImageUrl")).endsWith(path));
        assertEquals("Profile Picture Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.prefs.getString("profileImageUrl", "").endsWith(path));
        assertFalse(dialog.isShowing());
    }

    /** Taps the picture and hands back the gallery's answer. */
    static void pick(ProfileActivity profile, Uri image) {
        profile.profileImage.performClick();
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
        TestApp.idle();
    }

    /** A small PNG in the cache dir, as a gallery would hand it back. */
    static Uri png(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Uri file(Context context, String name, long size) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return Uri.fromFile(file);
    }
}
