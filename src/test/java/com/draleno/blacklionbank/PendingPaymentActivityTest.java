package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.MessageServer;

@RunWith(RobolectricTestRunner.class)
public class PendingPaymentActivityTest {

    @Test
    public void submitsActivationPaymentOnce() throws Exception {
        String uid = TestApp.signUp("pending");
        TestApp.doc("users/" + uid, "accountStatus", "Pending");
        TestApp.doc("appInfo/cardFees", "IndividualBirr", "500", "BusinessBirr", "1500", "IndividualUsdt", "5", "BusinessUsdt", "15");
        TestApp.doc("banks/pp1", "name", "Nib", "accountNumber", "5005", "ownerName", "Ops Five", "currency", "Birr");
        TestApp.doc("banks/pp2", "name", "Wegagen", "accountNumber", "6006", "ownerName", "Ops Six", "currency", "Birr");
        MessageServer server = MessageServer.start();
        try {
            PendingPaymentActivity a = start();
            assertEquals("500", a.individualFeeText.getText().toString());
            assertEquals("1500", a.businessFeeText.getText().toString());

            a.backButton.performClick();
            assertEquals("Business Card Selected", ShadowToast.getTextOfLatestToast());
            a.confirmButton.performClick();
            assertNotNull(TestApp.withText(a, "Please select a payment method"));
            a.bankRecyclerView.getChildAt(DepositAccountBirrActivityTest.row(a.bankList, "Wegagen")).performClick();
            ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("6006", clip.getPrimaryClip().getItemAt(0).getText().toString());
            a.confirmButton.performClick();
            assertNotNull(TestApp.withText(a, "Please select a proof of payment screenshot"));
            DepositAccountBirrActivityTest.pickImage(a, a.uploadLayout);
            assertNotNull(a.receiptImage.getDrawable());
            a.confirmButton.performClick();
            TestApp.waitFor(() -> server.received().size() == 1 && a.pendingLayout.getVisibility() == View.VISIBLE);
            assertTrue(server.received().get(0).startsWith("\uD83D\uDCB0 Pending Payment\nAbebe\n"));
            Map<String, Object> payment = TestApp.read("pendingPayments/" + uid);
            assertEquals("1500", payment.get("amount"));
            assertEquals("Business Card", payment.get("cardType"));
            assertEquals("Wegagen", payment.get("bank"));
            assertTrue(((String) payment.get("proofUrl")).endsWith("pending_payment_proofs/" + uid));

            PendingPaymentActivity again = start();
            assertEquals("Payment Already Submitted", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, again.pendingLayout.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void routesByAccountStatusOnResume() {
        String uid = TestApp.signUp("route");
        TestApp.doc("users/" + uid, "accountStatus", "Active");
        assertEquals(MainActivity.class.getName(), TestApp.next(start()));
        TestApp.doc("users/" + uid, "accountStatus", "Closed", "closedAccountText", "Closed by review");
        assertEquals(ClosedAccountActivity.class.getName(), TestApp.next(start()));
        TestApp.doc("users/" + uid, "accountStatus", "Rejected");
        PendingPaymentActivity rejected = start();
        assertTrue(rejected.isFinishing());
        assertEquals(VerificationFailedActivity.class.getName(), TestApp.next(rejected));
    }

    @Test
    public void closesWhenNoUserIsSignedIn() {
        FirebaseAuth.getInstance().signOut();
        assertTrue(start().isFinishing());
        assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
    }

    private static PendingPaymentActivity start() {
        return TestApp.start(PendingPaymentActivity.class,
                new Intent().putExtra("country", "Ethiopia").putExtra("userName", "Abebe"));
    }
}
