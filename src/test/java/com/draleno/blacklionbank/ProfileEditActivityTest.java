package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {

    @Test
    public void savesTheEditedFieldsWithANewPicture() throws IOException {
        String uid = TestApp.signUp("edit");
        TestApp.doc("users/" + uid, "firstName", "Abebe", "lastName", "Kebede", "email", "abebe@example.com",
                "phoneNumber", "0911000000", "city", "Adama", "country", "Ethiopia", "address", "Bole",
                "dateOfBirth", "01 Jan 1990", "profileImageUrl", "");
        ProfileEditActivity edit = TestApp.start(ProfileEditActivity.class);
        assertEquals("0911000000", edit.phoneField.getText().toString());

        edit.dateOfBirthField.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        picker(dialog.getWindow().getDecorView()).updateDate(1992, 2, 5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals("05 Mar 1992", edit.dateOfBirthField.getText().toString());
        edit.cityField.setText("Hawassa");

        pick(edit, ProfileActivityTest.file(edit, "big.jpg", 5 * 1024 * 1024 + 1));
        assertEquals("Image size should be less than 5MB", ShadowToast.getTextOfLatestToast());
        pick(edit, ProfileActivityTest.png(edit, "new.png"));

        edit.saveButton.performClick();
        TestApp.withText(edit, "Yes").performClick();
        String path = "profile_images/" + uid + "_profile.jpg";
        TestApp.waitFor(() -> String.valueOf(TestApp.read("users/" + uid).get("profileImageUrl")).endsWith(path));
        Map<String, Object> user = TestApp.read("users/" + uid);
        assertEquals("Hawassa", user.get("city"));
        assertEquals("05 Mar 1992", user.get("dateOfBirth"));
        assertEquals("Abebe", user.get("firstName"));
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Hawassa", edit.profilePrefs.getString("city", null));
        assertTrue(edit.isFinishing());
    }

    private static void pick(ProfileEditActivity edit, Uri image) {
        edit.profileImage.performClick();
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
        TestApp.idle();
    }

    static DatePicker picker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
