package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.MessageServer;
import com.google.firebase.Timestamp;

@RunWith(RobolectricTestRunner.class)
public class AccountBalanceActivityTest {
    private MessageServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void showsBalancesAndBothHistories() {
        String uid = TestApp.signUp("balance");
        long now = System.currentTimeMillis() / 1000;
        TestApp.doc("cardTopups/t1" + uid, "userId", uid, "amount", 48.5, "amountFund", 50.0, "status", "Pending",
                "timestamp", new Timestamp(now - 600, 0), "countdownDuration", 30L);
        TestApp.doc("cardTopups/t2" + uid, "userId", uid, "amount", 19.0, "amountFund", 20.0, "status", "Completed",
                "timestamp", new Timestamp(now - 7200, 0), "countdownDuration", 30L);
        TestApp.doc("withdraws/w1" + uid, "userId", uid, "amountDollar", 30.0, "amountWithdraw", "3,600.00",
                "status", "Cancelled", "timestamp", new Timestamp(now - 3 * 86400, 0), "countdownDuration", 60L);
        TestApp.doc("withdraws/w2" + uid, "userId", "someone-else", "amountDollar", 99.0, "status", "Pending",
                "timestamp", new Timestamp(now, 0), "countdownDuration", 60L);
        AccountBalanceActivity screen = open(uid, 250.0, 5.5);
        TestApp.waitFor(() -> screen.topUpsView.getChildCount() == 2 && screen.withdrawalsView.getChildCount() == 1);

        assertEquals("$250.00", screen.balanceView.getText().toString());
        assertEquals("$20.00", screen.statusView.getText().toString());
        assertEquals("$5.50", screen.nameView.getText().toString());
        assertEquals("$12.34", screen.cardBalanceView.getText().toString());
        assertEquals("**** 4321", screen.cardNumberView.getText().toString());
        // Newest first: the pending top-up counts down, the completed one shows no countdown.
        View pending = screen.topUpsView.getChildAt(0);
        assertEquals("$48.50", text(pending, R.id.row_amount));
        assertEquals("Pending", text(pending, R.id.row_status));
        assertEquals("10 minutes ago", text(pending, R.id.row_time));
        assertTrue(text(pending, R.id.row_countdown).matches("(19|20):\\d\\d"));
        View completed = screen.topUpsView.getChildAt(1);
        assertEquals("Completed", text(completed, R.id.row_status));
        assertEquals(View.GONE, completed.findViewById(R.id.row_countdown).getVisibility());
        View withdraw = screen.withdrawalsView.getChildAt(0);
        assertEquals("3,600.00 ETB", text(withdraw, R.id.row_amount_local));
        assertEquals("Cancelled", text(withdraw, R.id.row_status));
        assertEquals("3 days ago", text(withdraw, R.id.row_time));
    }

    @Test
    public void aRowBoundToAnotherItemStopsTheEarlierCountdown() {
        String uid = TestApp.signUp("rebind");
        long now = System.currentTimeMillis() / 1000;
        TestApp.doc("cardTopups/r1" + uid, "userId", uid, "amount", 48.5, "amountFund", 50.0, "status", "Pending",
                "timestamp", new Timestamp(now - 600, 0), "countdownDuration", 30L);
        TestApp.doc("cardTopups/r2" + uid, "userId", uid, "amount", 19.0, "amountFund", 20.0, "status", "Pending",
                "timestamp", new Timestamp(now - 7200, 0), "countdownDuration", 30L);
        TestApp.doc("withdraws/r3" + uid, "userId", uid, "amountDollar", 30.0, "amountWithdraw", "3,600.00",
                "status", "Pending", "timestamp", new Timestamp(now - 600, 0), "countdownDuration", 60L);
        TestApp.doc("withdraws/r4" + uid, "userId", uid, "amountDollar", 10.0, "amountWithdraw", "1,200.00",
                "status", "Pending", "timestamp", new Timestamp(now - 7200, 0), "countdownDuration", 60L);
        AccountBalanceActivity screen = open(uid, 250.0, 0.0);
        TestApp.waitFor(() -> screen.topUpsView.getChildCount() == 2 && screen.withdrawalsView.getChildCount() == 2);
        // A list that reuses rows binds the counting row's holder to the expired item.
        for (RecyclerView list : new RecyclerView[]{screen.topUpsView, screen.withdrawalsView}) {
            RecyclerView.Adapter adapter = list.getAdapter();
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, 0);
            adapter.onBindViewHolder(holder, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("Processing...", text(holder.itemView, R.id.row_countdown));
        }
    }

    @Test
    public void withoutUserIdOrCardBalanceTheScreenToastsAndCloses() {
        // Android calls no further lifecycle step on a screen that finishes in onCreate.
        AccountBalanceActivity screen = Robolectric.buildActivity(AccountBalanceActivity.class,
                new Intent().putExtra("card_number", "5100123412344321")).create().get();
        assertEquals("User ID not provided.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void earnedBalanceToast() {
        String uid = TestApp.signUp("earned");
        AccountBalanceActivity screen = open(uid, 100.0, 0.0);
        screen.topUpContainer.performClick();
        assertEquals("No Earned Balance", ShadowToast.getTextOfLatestToast());

        // The balances are read again each time the screen comes back.
        TestApp.doc("users/" + uid, "account_balance", 100.0, "account_earned", 7.25);
        screen.onPostResume();
        TestApp.idle();
        screen.topUpContainer.performClick();
        assertEquals("You have earned $7.25", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transferButtonOpensWithdrawWithTheUserDetails() {
        String uid = TestApp.signUp("open");
        AccountBalanceActivity screen = open(uid, 100.0, 0.0);
        screen.transferButton.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uid, intent.getStringExtra("user_id"));
        assertEquals("card-" + uid, intent.getStringExtra("card_id"));
        assertEquals("a@example.com", intent.getStringExtra("userEmail"));
        assertEquals("0911000000", intent.getStringExtra("phoneNumber"));
        assertEquals("Abebe Kebede", intent.getStringExtra("userName"));
    }

    @Test
    public void cardTopupChecksTheAmountThenMovesTheBalanceAndSendsTheRequest() throws Exception {
        server = MessageServer.start();
        String uid = TestApp.signUp("topup");
        AccountBalanceActivity screen = open(uid, 300.0, 0.0);
        Dialog dialog = openTopup(screen);

        assertRefused(dialog, "", "Enter top-up amount.");
        assertRefused(dialog, "5", "Minimum card top-up amount is $20.0");
        assertRefused(dialog, "600", "Maximum card top-up amount is $500.0");
        assertRefused(dialog, "400", "Insufficient account balance");
        assertRefused(dialog, "295", "Minimum $10 must remain in account");
        enter(dialog, "100");
        assertEquals("$1.50", text(dialog, R.id.summary_fixed_fee_text));
        assertEquals("2.0% Fee", text(dialog, R.id.summary_percent_fee_text));
        assertEquals("$2.00", text(dialog, R.id.summary_fee_amount_text));
        assertEquals("$3.50", text(dialog, R.id.summary_total_fee_text));
        assertEquals("$96.50", text(dialog, R.id.amount_value));
        assertEquals("30 Minutes", text(dialog, R.id.summary_duration_text));
        assertEquals("$200.00", text(dialog, R.id.summary_remaining_text));

        dialog.findViewById(R.id.topup_submit_button).performClick();
        TestApp.waitFor(() -> server.received().size() == 1 && "Card Top-up Requested".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.topup_done_layout).getVisibility());
        assertEquals("$96.50", text(dialog, R.id.done_amount_text));
        Map<String, Object> user = TestApp.read("users/" + uid);
        assertEquals(200.0, (Double) user.get("account_balance"), 0.001);
        assertEquals(120.0, (Double) user.get("account_pending"), 0.001);
        String id = topupIdOf(uid);
        Map<String, Object> topup = TestApp.read("cardTopups/" + id);
        assertEquals(id, topup.get("cardTopupId"));
        assertEquals(96.5, (Double) topup.get("amount"), 0.001);
        assertEquals("Pending", topup.get("status"));
        assertEquals(30L, topup.get("countdownDuration"));
        String text = server.received().get(0);
        assertTrue(text, text.startsWith("\ud83d\udcb3 Card Top-up Request\n"));
        assertTrue(text, text.contains("userId: " + uid + "\n"));
        assertTrue(text, text.contains("amountFund: 100.0\n"));
        assertTrue(text, text.contains("feeDetails: Flat: $1.5 , Percentage: 2.0% Total: $3.5\n"));
        TestApp.waitFor(() -> screen.topUpItems.size() == 1);
        assertEquals("$200.00", screen.balanceView.getText().toString());
    }

    @Test
    public void aFailedSendIsRetriedAfterItsDelay() throws Exception {
        // The endpoint is set but nothing answers there: the send fails with a network error.
        MessageServer gone = MessageServer.start();
        gone.stop();
        System.setProperty(MessageServer.ENDPOINT_PROPERTY, gone.url());
        String uid = TestApp.signUp("retry");
        AccountBalanceActivity screen = open(uid, 300.0, 0.0);
        Dialog dialog = openTopup(screen);
        enter(dialog, "50");
        dialog.findViewById(R.id.topup_submit_button).performClick();
        TestApp.waitFor(() -> "Retrying to submit card top-up request".equals(ShadowToast.getTextOfLatestToast()));

        // The resend reaches a server that refuses it (no such path): the error comes back and it resends again.
        server = MessageServer.start();
        System.setProperty(MessageServer.ENDPOINT_PROPERTY, server.url().replace("/messages", "/unknown"));
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApp.waitFor(() -> "Retrying to submit card top-up request".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.received().size());

        System.setProperty(MessageServer.ENDPOINT_PROPERTY, server.url());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApp.waitFor(() -> "Card Top-up Requested".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.received().size());
        assertTrue(server.received().get(0).contains("amountFund: 50.0\n"));
    }

    private static AccountBalanceActivity open(String uid, double balance, double earned) {
        TestApp.doc("users/" + uid, "account_balance", balance, "account_pending", 20.0, "account_earned", earned);
        TestApp.doc("appInfo/cardTopup", "depositDuration", "30", "depositFlatFee", "1.5", "depositPercentage", "0.02",
                "maxTopup", 500L, "minTopup", 20L);
        Intent intent = new Intent().putExtra("user_id", uid).putExtra("card_balance", "$12.34")
                .putExtra("userEmail", "a@example.com").putExtra("phoneNumber", "0911000000")
                .putExtra("userName", "Abebe Kebede").putExtra("card_id", "card-" + uid)
                .putExtra("card_number", "5100123412344321").putExtra("card_type", "virtual");
        return TestApp.start(AccountBalanceActivity.class, intent);
    }

    private static Dialog openTopup(AccountBalanceActivity screen) {
        screen.cardActionButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void enter(Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.topup_amount_input)).setText(amount);
        dialog.findViewById(R.id.topup_confirm_button).performClick();
    }

    private static void assertRefused(Dialog dialog, String amount, String message) {
        enter(dialog, amount);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.findViewById(R.id.topup_summary_layout).getVisibility());
    }

    private static String topupIdOf(String uid) {
        for (Map.Entry<String, Map<String, Object>> entry : F4.DocumentStore.readCollection("cardTopups").entrySet()) {
            if (uid.equals(entry.getValue().get("userId"))) {
                return entry.getKey().substring("cardTopups/".length());
            }
        }
        throw new AssertionError("no top-up written");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
