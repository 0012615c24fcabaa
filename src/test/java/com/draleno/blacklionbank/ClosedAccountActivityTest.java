package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClosedAccountActivityTest {

    @Test
    public void showsTheMessageRefusesTheAppealAndSignsOut() {
        String uid = TestApp.signUp("closed");
        Intent intent = new Intent().putExtra("user_id", uid).putExtra("closed_message", "Closed after review");
        ClosedAccountActivity closed = TestApp.start(ClosedAccountActivity.class, intent);
        assertEquals("Closed after review", closed.messageView.getText().toString());

        closed.primaryButton.performClick();
        assertEquals("You are not allowed to appeal.", ShadowToast.getTextOfLatestToast());

        SharedPreferences profile = closed.getSharedPreferences("ProfilePrefs", 0);
        profile.edit().putString("name", "Abebe").commit();
        closed.secondaryButton.performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(profile.contains("name"));
        assertTrue(closed.getSharedPreferences("StepViewPrefs", 0).contains("IsUserVerified"));
        assertEquals(LoginActivity.class.getName(), TestApp.next(closed));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void withoutTheExtrasItFinishes() {
        ClosedAccountActivity closed = TestApp.start(ClosedAccountActivity.class);
        assertEquals("User ID not provided.", ShadowToast.getTextOfLatestToast());
        assertTrue(closed.isFinishing());

        closed = TestApp.start(ClosedAccountActivity.class, new Intent().putExtra("user_id", "u1"));
        assertEquals("Closed Message not provided.", ShadowToast.getTextOfLatestToast());
        assertTrue(closed.isFinishing());
    }
}
