package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draleno.blacklionbank.classes.Bank;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.MessageServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private MessageServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void loadsConvertsChecksAndSubmitsAWithdrawal() throws Exception {
        server = MessageServer.start();
        String uid = TestApp.signUp("withdraw");
        settings("90");
        TestApp.doc("appInfo/p2p", "average", 120.5);
        TestApp.doc("banks/cbe" + uid, "name", "CBE " + uid, "accountNumber", "1000", "ownerName", "Ops", "currency", "Birr");
        TestApp.doc("banks/usdt" + uid, "name", "Tether " + uid, "accountNumber", "T1", "ownerName", "Ops", "currency", "USDT");
        TestApp.doc("users/" + uid, "account_balance", 100.0, "account_pending", 5.0);
        WithdrawActivity screen = open(uid);
        TestApp.waitFor(() -> screen.amountInput.isEnabled() && screen.bankList.size() > 0);

        assertEquals("1 Hours", screen.titleText.getText().toString());
        assertEquals("$100.00", screen.exchangeRateText.getText().toString());
        assertEquals("120.5 ETB", screen.priceErrorText.getText().toString());
        assertEquals("12,050.00 ETB", screen.balanceErrorText.getText().toString());
        List<String> banks = new ArrayList<>();
        for (Bank bank : screen.bankList) {
            banks.add(bank.getName());
        }
        assertTrue(banks.contains("CBE " + uid));
        assertFalse(banks.contains("Tether " + uid));

        // Live conversion: ETB = price x dollars, fee = 3 % of it, net = the rest.
        screen.amountInput.setText("1500");
        assertEquals("1,500", screen.amountInput.getText().toString());
        assertEquals("180,750.00 ETB", screen.minAmountText.getText().toString());
        screen.amountInput.setText("60");
        assertEquals("7,230.00 ETB", screen.minAmountText.getText().toString());
        assertEquals("3.0% = 216.90 ETB", screen.balanceText.getText().toString());
        assertEquals("7,013.10", screen.maxAmountText.getText().toString());
        assertTrue(screen.confirmButton.isShown());

        assertRefused(screen, "", "Enter withdraw amount.");
        assertRefused(screen, "5", "Minimum withdraw amount is $10.0");
        assertRefused(screen, "160", "Maximum withdraw amount is $150.0");
        assertRefused(screen, "120", "Insufficient account balance");
        assertRefused(screen, "95", "Minimum $10 must remain in account");
        screen.amountInput.setText("60");
        screen.confirmButton.performClick();
        assertTrue(screen.recyclerView.isShown());
        View row = null;
        for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
            View child = screen.recyclerView.getChildAt(i);
            row = TestApp.withText(child, "CBE " + uid) != null ? child : row;
        }
        row.performClick();
        assertEquals("CBE " + uid, screen.bankNameText.getText().toString());
        assertTrue(screen.accountInput.isShown() && screen.nextButton.isShown());
        screen.nextButton.performClick();
        assertEquals("Enter your account number", ShadowToast.getTextOfLatestToast());

        screen.accountInput.setText("1000123456789");
        screen.nextButton.performClick();
        TestApp.waitFor(() -> screen.isFinishing() && server.received().size() == 1);
        Map<String, Object> user = TestApp.read("users/" + uid);
        assertEquals(40.0, (Double) user.get("account_balance"), 0.001);
        assertEquals(65.0, (Double) user.get("account_pending"), 0.001);
        Map<String, Object> withdraw = null;
        for (Map<String, Object> data : F4.DocumentStore.readCollection("withdraws").values()) {
            withdraw = uid.equals(data.get("userId")) ? data : withdraw;
        }
        assertEquals("Pending", withdraw.get("status"));
        assertEquals(60.0, (Double) withdraw.get("amountDollar"), 0.001);
        assertEquals("7,013.10", withdraw.get("amountWithdraw"));
        assertEquals("1000123456789", withdraw.get("bankAccountNumber"));
        assertEquals(90L, withdraw.get("countdownDuration"));
        String text = server.received().get(0);
        assertTrue(text, text.startsWith("\uD83D\uDCB3 Withdraws Request\n"));
        assertTrue(text, text.contains("bankName: CBE " + uid + "\n"));
        assertTrue(text, text.contains("amountBirr: 7,230.00 ETB\n"));
        TestApp.waitFor(() -> "Withdraw Request Submitted".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingOrUnreadableSettingsOfferRetry() {
        String uid = TestApp.signUp("nosettings");
        TestApp.doc("users/" + uid, "account_balance", 100.0);
        TestApp.doc("appInfo/p2p", "average", 120.5);
        TestApp.doc("appInfo/withdraw", "withdrawDuration", "45");
        assertEquals("Withdraw Unavailable", open(uid).titleText.getText().toString());
        TestApp.doc("appInfo/withdraw", "withdrawPercentage", "0.03");
        WithdrawActivity screen = open(uid);
        assertEquals("Withdraw Unavailable", screen.titleText.getText().toString());
        settings("45");
        retry(screen, 2);
        assertEquals("45 Minutes", screen.titleText.getText().toString());

        F4.DocumentStore.failNextReads(1);
        WithdrawActivity again = open(uid);
        assertEquals("Withdraw Unavailable", again.titleText.getText().toString());
        assertTrue(TestApp.withText(again, "Failed to check current withdraw details") != null);
        retry(again, 3);
        assertEquals("45 Minutes", again.titleText.getText().toString());
    }

    private static void settings(String duration) {
        TestApp.doc("appInfo/withdraw", "withdrawDuration", duration, "withdrawPercentage", "0.03",
                "maxWithdraw", 150L, "minWithdraw", 10L);
    }

    private static WithdrawActivity open(String uid) {
        Intent intent = new Intent().putExtra("user_id", uid).putExtra("card_id", "card-" + uid)
                .putExtra("userEmail", "a@example.com").putExtra("phoneNumber", "0911000000")
                .putExtra("userName", "Abebe Kebede");
        return TestApp.start(WithdrawActivity.class, intent);
    }

    private static void retry(WithdrawActivity screen, int seconds) {
        View retry = TestApp.withText(screen, "Retry");
        retry.performClick();
        assertTrue(screen.loadingIndicator.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TestApp.idle();
    }

    private static void assertRefused(WithdrawActivity screen, String amount, String message) {
        screen.amountInput.setText(amount);
        screen.confirmButton.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.cardLayout.getVisibility());
    }
}
