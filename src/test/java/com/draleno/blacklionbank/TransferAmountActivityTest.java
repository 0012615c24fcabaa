package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferAmountActivityTest {

    /** Finds the recipient on the search screen and opens the amount screen with what Next hands on. */
    static TransferAmountActivity amountScreen(String[] me, String recipientEmail) {
        TransferMoneyActivity search = TransferMoneyActivityTest.search(me);
        TransferMoneyActivityTest.find(search, recipientEmail);
        search.nextButton.performClick();
        return TestApp.start(TransferAmountActivity.class, shadowOf(search).getNextStartedActivity());
    }

    static void send(TransferAmountActivity screen, String amount) {
        screen.amountInput.setText(amount);
        screen.continueButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sendButton).performClick();
        TestApp.idle();
    }

    static double balance(String uid) {
        return ((Number) TestApp.read("users/" + uid).get("account_balance")).doubleValue();
    }

    @Test
    public void sendMovesAmountAndBothHistoriesShowIt() {
        String[] bob = TransferMoneyActivityTest.user("Bob", 5);
        String[] ann = TransferMoneyActivityTest.user("Ann", 50);
        TransferAmountActivity screen = amountScreen(ann, bob[1]);
        assertEquals("Bob Doe", screen.recipientNameText.getText().toString());
        TransferMoneyActivityTest.waitForPicture(screen.recipientImage);

        send(screen, "20");
        assertEquals("Money Sent Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(30, balance(ann[0]), 0);
        assertEquals(25, balance(bob[0]), 0);
        assertEquals("Balance: $30.00", screen.balanceText.getText().toString());

        TransferMoneyActivity annHistory = TransferMoneyActivityTest.search(ann);
        assertEquals(1, annHistory.results.size());
        assertEquals(List.of(ann[0], bob[0]), annHistory.results.get(0).getParticipants());
        assertNotNull(TestApp.withText(annHistory, "Sent"));
        assertNotNull(TestApp.withText(annHistory, "Bob Doe"));
        assertNotNull(TestApp.withText(annHistory, "$20.00"));

        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(bob[1], TestApp.PASSWORD);
        TransferMoneyActivity bobHistory = TransferMoneyActivityTest.search(bob);
        assertEquals(1, bobHistory.results.size());
        assertNotNull(TestApp.withText(bobHistory, "Received"));
        assertNotNull(TestApp.withText(bobHistory, "Ann Doe"));
    }

    @Test
    public void refusedSendsChangeNothing() {
        String[] bob = TransferMoneyActivityTest.user("Bob", 5);
        String[] ann = TransferMoneyActivityTest.user("Ann", 50);
        TransferAmountActivity screen = amountScreen(ann, bob[1]);
        send(screen, "80");
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        // Spent elsewhere after the screen read the balance: the transaction itself refuses.
        TestApp.doc("users/" + ann[0], "account_balance", 10.0);
        send(screen, "20");
        assertEquals("Transaction failed: Insufficient balance", ShadowToast.getTextOfLatestToast());

        // To yourself (the search screen refuses it first): the transaction's own check.
        Intent toSelf = new Intent().putExtra("recipientId", ann[0]).putExtra("selectedUserName", "Ann Doe")
                .putExtra("username", "Ann Doe").putExtra("email", ann[1]).putExtra("balance", 10.0);
        send(TestApp.start(TransferAmountActivity.class, toSelf), "10");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("You can not send to yourself"));

        assertEquals(10, balance(ann[0]), 0);
        assertEquals(5, balance(bob[0]), 0);
        assertTrue(TransferMoneyActivityTest.search(ann).results.isEmpty());
    }
}
