package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void goodInputCreatesTheAccountAndGoesToVerification() {
        FirebaseAuth.getInstance().signOut();
        String email = "new." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        RegistrationActivity screen = TestApp.start(RegistrationActivity.class);
        submit(screen, email, "secret1", "secret1");
        TestApp.idle();
        assertEquals(VerificationActivity.class.getName(), TestApp.next(screen));
        FirebaseAuth.getInstance().signOut();
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").isSuccessful());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void badEmailShortPasswordMismatchAndTakenEmailAreRefused() {
        FirebaseAuth.getInstance().signOut();
        RegistrationActivity screen = TestApp.start(RegistrationActivity.class);
        submit(screen, "not-an-email", "secret1", "secret1");
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        submit(screen, "a@example.com", "abc12", "abc12");
        assertEquals("Password must be at least 6 characters.", ShadowToast.getTextOfLatestToast());
        submit(screen, "a@example.com", "secret1", "secret2");
        assertEquals("Passwords do not match.", ShadowToast.getTextOfLatestToast());
        TestApp.signUp("taken");
        String taken = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        FirebaseAuth.getInstance().signOut();
        submit(screen, taken, "secret1", "secret1");
        TestApp.idle();
        assertEquals("Registration failed: The email address is already in use by another account.",
                ShadowToast.getTextOfLatestToast());
        TestApp.idle();
        assertNull(TestApp.next(screen));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    private static void submit(RegistrationActivity screen, String email, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.etemail)).setText(email);
        ((EditText) screen.findViewById(R.id.etpassword)).setText(password);
        ((EditText) screen.findViewById(R.id.etconfirmPassword)).setText(confirm);
        assertNotNull(screen.findViewById(R.id.btn_next));
        screen.findViewById(R.id.btn_next).performClick();
    }
}
