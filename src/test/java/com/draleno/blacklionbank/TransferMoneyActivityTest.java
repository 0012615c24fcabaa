package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferMoneyActivityTest {

    /** A signed-up user with a users document and a picture file; returns {uid, e-mail, full name, picture URL}. */
    static String[] user(String name, double balance) {
        String uid = TestApp.signUp(name);
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        String picture;
        try {
            File file = File.createTempFile(name, ".png");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picture = "file://" + file.getPath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        TestApp.doc("users/" + uid, "email", email, "firstName", name, "lastName", "Doe",
                "profileImageUrl", picture, "account_balance", balance);
        return new String[] {uid, email, name + " Doe", picture};
    }

    /** The search screen as the main menu starts it, for the signed-in user. */
    static TransferMoneyActivity search(String[] me) {
        Intent intent = new Intent().putExtra("username", me[2]).putExtra("email", me[1])
                .putExtra("profile_image", me[3]);
        return TestApp.start(TransferMoneyActivity.class, intent);
    }

    static void find(TransferMoneyActivity screen, String email) {
        screen.searchView.setQuery(email, true);
        TestApp.idle();
    }

    static void waitForPicture(ImageView view) {
        TestApp.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void findsRecipientByEmailAndRefusesUnknownOwnOrFailedReads() {
        String[] bob = user("Bob", 5);
        String[] ann = user("Ann", 50);
        FirebaseFirestore.failNextReads(2);
        TransferMoneyActivity screen = search(ann);
        assertEquals("Failed to load transactions", ShadowToast.getTextOfLatestToast());

        find(screen, "nobody@example.com");
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        find(screen, ann[1]);
        assertEquals("You can not send to yourself", ShadowToast.getTextOfLatestToast());
        FirebaseFirestore.failNextReads(1);
        find(screen, bob[1]);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals(View.GONE, screen.selectedCard.getVisibility());

        find(screen, bob[1]);
        assertEquals(View.VISIBLE, screen.selectedCard.getVisibility());
        assertEquals("Bob Doe", screen.selectedNameView.getText().toString());
        assertEquals(bob[1], screen.selectedEmailView.getText().toString());
        waitForPicture(screen.profileImage);
    }

    @Test
    public void nextHandsRecipientUidNameAndBalanceToAmountScreen() {
        String[] bob = user("Bob", 5);
        String[] ann = user("Ann", 50);
        TransferMoneyActivity screen = search(ann);
        find(screen, bob[1]);
        screen.nextButton.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransferAmountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bob[0], next.getStringExtra("recipientId"));
        assertEquals("Bob Doe", next.getStringExtra("selectedUserName"));
        assertEquals(bob[3], next.getStringExtra("recipientProfileUrl"));
        assertEquals(50, next.getDoubleExtra("balance", -1), 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextWithoutAChosenRecipientStaysOnSearch() {
        String[] bob = user("Bob", 5);
        String[] ann = user("Ann", 50);
        TransferMoneyActivity screen = search(ann);
        screen.searchView.setQuery(bob[1], false);
        screen.nextButton.performClick();
        assertEquals("Please select a user before proceeding.", ShadowToast.getTextOfLatestToast());

        find(screen, bob[1]);
        screen.onBackPressed();
        find(screen, "nobody@example.com");
        screen.nextButton.performClick();
        assertEquals("Please select a user before proceeding.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pictureOpensOwnProfileAndCardPreviewsRecipient() {
        String[] bob = user("Bob", 5);
        String[] ann = user("Ann", 50);
        TransferMoneyActivity screen = search(ann);
        screen.profileImage.performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ann[1], profile.getStringExtra("email"));
        assertEquals(ann[3], profile.getStringExtra("profile_image"));

        find(screen, bob[1]);
        screen.selectedCard.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        waitForPicture(preview.findViewById(R.id.preview_image));
    }
}
