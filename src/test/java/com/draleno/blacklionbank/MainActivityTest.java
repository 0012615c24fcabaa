package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.install.InstallState;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.CardServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private CardServer cards;
    private String uid;

    @Before
    public void startCardService() throws IOException {
        cards = CardServer.start("key-" + UUID.randomUUID());
        FirebaseFirestore.getInstance().collection("api").document("api").set(cards.apiDocument());
    }

    @After
    public void stopCardService() {
        cards.stop();
    }

    @Test
    public void activeAccountShowsItsCardBalanceAndList() {
        MainActivity home = home("active", "Active", 1234.5);
        assertEquals("Account: Active", home.accountStatusText.getText().toString());
        assertEquals(View.VISIBLE, home.activeCardView.getVisibility());
        assertEquals(View.VISIBLE, home.transactionList.getVisibility());
        assertEquals("Ada Lovelace", home.fullName);
        assertEquals(View.VISIBLE, home.nfcIcon.getVisibility());
        assertEquals(View.VISIBLE, home.balanceVisibilityButton.getVisibility());
        assertNull(TestApp.next(home));
    }

    @Test
    public void pendingRejectedAndClosedAccountsOpenTheirScreens() {
        MainActivity pending = home(null, "Pending", 0);
        Intent payment = shadowOf(pending).getNextStartedActivity();
        assertEquals(PendingPaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("Ethiopia", payment.getStringExtra("country"));
        assertEquals("Ada Lovelace", payment.getStringExtra("userName"));
        assertEquals("Account: Pending", pending.accountStatusText.getText().toString());
        assertFalse(pending.isFinishing());
        pending.findViewById(R.id.transactions).performClick();
        assertEquals("Account is Pending", ShadowToast.getTextOfLatestToast());

        MainActivity rejected = home(null, "Rejected", 0);
        Intent failed = shadowOf(rejected).getNextStartedActivity();
        assertEquals(VerificationFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(uid, failed.getStringExtra("user_id"));
        assertTrue(rejected.isFinishing());

        MainActivity closed = home(null, "Closed", 0);
        Intent closedScreen = shadowOf(closed).getNextStartedActivity();
        assertEquals(ClosedAccountActivity.class.getName(), closedScreen.getComponent().getClassName());
        assertEquals("Closed after review", closedScreen.getStringExtra("closed_message"));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void failedUserReadShowsNetworkErrorAndRetries() {
        FirebaseFirestore.failNextReads(1);
        MainActivity home = home("active", "Active", 10);
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        assertNotEquals("Account: Active", home.accountStatusText.getText().toString());
        idleFor(1);
        TestApp.waitFor(() -> home.cardProgress.getVisibility() == View.GONE);
        assertEquals("Account: Active", home.accountStatusText.getText().toString());
    }

    @Test
    public void balanceIsFormattedAndTheEyeHidesAndShowsIt() {
        MainActivity home = loadedHome("active", 1234.5);
        assertEquals("$ 1,234.50", home.formattedBalance);
        home.balanceVisibilityButton.performClick();
        assertEquals("******", home.accountBalanceText.getText().toString());
        home.balanceVisibilityButton.performClick();
        assertEquals("$ 1,234.50", home.accountBalanceText.getText().toString());
    }

    @Test
    public void failedBalanceReadToastsAndRetries() {
        MainActivity home = loadedHome("active", 42);
        home.onRefresh();
        FirebaseFirestore.failNextReads(1);
        TestApp.idle();
        assertEquals("Failed to fetch account balance", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.balanceVisibilityButton.getVisibility());
        idleFor(2);
        assertEquals("$ 42.00", home.accountBalanceText.getText().toString());
        assertEquals(View.VISIBLE, home.balanceVisibilityButton.getVisibility());
    }

    @Test
    public void cardDetailsAreShownMaskedAndSaved() {
        MainActivity home = loadedHome("active", 1);
        assertEquals("Ada Lovelace", home.holderNameText.getText().toString());
        assertEquals("**** **** **** 4444", home.cardNumberText.getText().toString());
        assertEquals("***", home.cvvText.getText().toString());
        assertEquals("12/29", home.expiryText.getText().toString());
        assertEquals("Active", home.cardStatusText.getText().toString());
        SharedPreferences prefs = home.getSharedPreferences("CardPrefs", Context.MODE_PRIVATE);
        assertEquals("4111222233334444", prefs.getString("card_number", null));
        assertEquals("Business NFC", prefs.getString("card_type", null));
    }

    @Test
    public void refusedOrFailedCardDetailsStopTheSpinners() {
        MainActivity unknown = home(null, "Active", 1);
        TestApp.waitFor(() -> unknown.actionProgress.getVisibility() == View.GONE
                && "Error checking card status".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, unknown.cardProgress.getVisibility());

        cards.stop();
        MainActivity offline = home("active", "Active", 1);
        TestApp.waitFor(() -> TestApp.withText(offline, "Network request failed") != null);
        assertEquals(View.GONE, offline.cardProgress.getVisibility());
        TestApp.withText(offline, "Retry").performClick();
        assertNotNull(TestApp.withText(offline, "Checking card details . . ."));
    }

    @Test
    public void cardStatusSwapsTheCardViews() {
        MainActivity frozen = loadedHome("frozen", 1);
        assertEquals(View.VISIBLE, frozen.frozenCardView.getVisibility());
        assertEquals(View.INVISIBLE, frozen.activeCardView.getVisibility());
        assertEquals(View.VISIBLE, frozen.frozenActions.getVisibility());
        assertEquals(View.GONE, frozen.activeActions.getVisibility());

        MainActivity terminated = loadedHome("terminated", 1);
        assertEquals(View.VISIBLE, terminated.terminatedCardView.getVisibility());
        assertEquals("Card Terminated", terminated.statusTitle.getText().toString());
        assertEquals(View.GONE, terminated.activeActions.getVisibility());
        assertEquals(View.GONE, terminated.frozenActions.getVisibility());
    }

    @Test
    public void freezeAfterConfirmShowsTheFrozenCard() {
        MainActivity home = loadedHome("active", 1);
        home.activeActions.performClick();
        confirm("Confirm Freeze");
        TestApp.waitFor(() -> "Card frozen".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("frozen", cards.cardStatus(home.cardId));
        assertEquals(View.VISIBLE, home.frozenCardView.getVisibility());
        assertEquals(View.VISIBLE, home.frozenActions.getVisibility());
        assertEquals(View.GONE, home.actionProgress.getVisibility());
    }

    @Test
    public void unfreezeAfterConfirmShowsTheActiveCard() {
        MainActivity home = loadedHome("frozen", 1);
        home.frozenActions.performClick();
        confirm("Confirm Unfreeze");
        TestApp.waitFor(() -> "Card unfrozen".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("active", cards.cardStatus(home.cardId));
        assertEquals("Card: active", home.cardStatusText.getText().toString());
        assertEquals(View.VISIBLE, home.activeActions.getVisibility());
        assertEquals(View.GONE, home.actionProgress.getVisibility());
    }

    @Test
    public void refusedOrFailedFreezeAndUnfreeze() {
        MainActivity home = loadedHome("active", 1);
        cards.addCard(home.cardId, "Ada Lovelace", "4111222233334444", "12/29", "123", "75.20", "terminated");
        home.activeActions.performClick();
        confirm("Confirm Freeze");
        TestApp.waitFor(() -> "Freezing card failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.actionProgress.getVisibility());
        home.frozenActions.performClick();
        confirm("Confirm Unfreeze");
        TestApp.waitFor(() -> "Unfreezing card failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.actionProgress.getVisibility());

        cards.stop();
        home.frozenActions.performClick();
        confirm("Confirm Unfreeze");
        TestApp.waitFor(() -> TestApp.withText(home, "Network request failed") != null);
        TestApp.withText(home, "Retry").performClick();
        assertNotNull(TestApp.withText(home, "Un-Freezing card . . ."));
        TestApp.waitFor(() -> TestApp.withText(home, "Retry") != null);
        idleFor(11);
        home.activeActions.performClick();
        confirm("Confirm Freeze");
        TestApp.waitFor(() -> "Freezing card failed".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.waitFor(() -> TestApp.withText(home, "Retry") != null);
        TestApp.withText(home, "Retry").performClick();
        assertNotNull(TestApp.withText(home, "Freezing card . . ."));
    }

    @Test
    public void tappingTheCardRevealsAndHidesNumberAndCvv() {
        MainActivity home = loadedHome("active", 1);
        home.activeCardView.performClick();
        assertEquals("4111 2222 3333 4444", home.cardNumberText.getText().toString().trim());
        assertEquals("123", home.cvvText.getText().toString());
        assertEquals("$75.20", home.cardBalanceText.getText().toString());
        home.activeCardView.performClick();
        assertEquals("**** **** **** 4444", home.cardNumberText.getText().toString());
        assertEquals("***", home.cvvText.getText().toString());
        assertEquals("****", home.cardBalanceText.getText().toString());
    }

    @Test
    public void cachedTransactionsAreListedAndOpenTheirDetails() {
        RuntimeEnvironment.getApplication().getSharedPreferences("offline_data", Context.MODE_PRIVATE).edit()
                .putString("transactions", "["
                        + "{\"status\":\"success\",\"method\":\"Card\",\"narrative\":\"Coffee House\",\"amount\":\"4.50\","
                        + "\"createdAt\":\"2024-05-01T10:00:00.000Z\",\"id\":\"tx-1\",\"reference\":\"ref-1\",\"type\":\"payment\"},"
                        + "{\"status\":\"failed\",\"method\":\"Cash\",\"narrative\":\"Book Shop\",\"amount\":\"12.00\","
                        + "\"createdAt\":\"2024-05-02T10:00:00.000Z\"},"
                        + "{\"status\":\"success\",\"method\":\"topup\",\"narrative\":\"Top-up card\",\"amount\":\"50\","
                        + "\"createdAt\":\"2024-05-03T10:00:00.000Z\"}]").commit();
        MainActivity home = home(null, "Active", 1);
        TestApp.waitFor(() -> "Error checking card status".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, home.transactionList.getChildCount());
        assertEquals("Success", rowText(home, 0, R.id.status));
        assertEquals("Failed", rowText(home, 1, R.id.status));
        assertEquals("Topup", rowText(home, 2, R.id.status));
        assertEquals("$12.00", rowText(home, 1, 2131297097));

        home.transactionList.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("$4.50", ((TextView) sheet.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("Payment", ((TextView) sheet.findViewById(R.id.tv_type)).getText().toString());
        sheet.findViewById(R.id.iv_copy_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tx-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Transaction ID Copied", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.iv_copy_reference).performClick();
        assertEquals("ref-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.findViewById(R.id.iv_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void homeListShowsTheSignedInCardsStatement() {
        RuntimeEnvironment.getApplication().getSharedPreferences("offline_data", Context.MODE_PRIVATE).edit()
                .putString("transactions", "[" + String.join(",", Collections.nCopies(3,
                        "{\"status\":\"success\",\"method\":\"Card\",\"narrative\":\"Cached\",\"amount\":\"9.99\","
                        + "\"createdAt\":\"2024-05-01T10:00:00.000Z\"}")) + "]").commit();
        MainActivity ada = listedHome(2, "Coffee House", "4.50", "", "Book Shop", "12.00", "declined");
        assertEquals("$4.50", rowText(ada, 0, 2131297097));
        assertEquals("Failed", rowText(ada, 1, R.id.status));
        MainActivity bob = listedHome(1, "Taxi", "7.00", "");
        assertEquals("$7.00", rowText(bob, 0, 2131297097));

        cards.addStatementLine(bob.cardId, "Bakery", "3.25", "2024-05-04T10:00:00.000Z", "0.00", "");
        bob.onRefresh();
        TestApp.waitFor(() -> bob.transactionList.getChildCount() == 2);
        bob.transactionList.getChildAt(1).performClick();
        assertEquals("$3.25", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString());

        listedHome(0);
    }

    @Test
    public void noUpdateGoesOnAndADownloadedUpdateOffersRestart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        TestApp.idle();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        home.installManager.b.onStateUpdate(new InstallState(11));
        View restart = TestApp.withText(home, "RESTART");
        assertNotNull(TestApp.withText(home, "Update downloaded. Restart to apply the update."));
        restart.performClick();
        assertNull(TestApp.withText(home, "RESTART"));
        controller.pause().stop().destroy();
        assertFalse(home.installManager.b.d.contains(home.updateListener));
    }

    @Test
    public void shortcutsOpenTheirScreensWithTheirExtras() {
        MainActivity home = loadedHome("active", 1);
        home.findViewById(R.id.transactions).performClick();
        Intent transfer = shadowOf(home).getNextStartedActivity();
        assertEquals(TransferMoneyActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("ada@example.com", transfer.getStringExtra("email"));
        home.findViewById(R.id.helpLayout).performClick();
        Intent balance = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountBalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertEquals(uid, balance.getStringExtra("user_id"));
        assertEquals("75.20", balance.getStringExtra("card_balance"));
        home.findViewById(R.id.transactionDetails).performClick();
        Intent statement = shadowOf(home).getNextStartedActivity();
        assertEquals(TransactionsActivity.class.getName(), statement.getComponent().getClassName());
        assertEquals(cards.transactionUrl(), statement.getStringExtra("transaction_url"));
        assertEquals(home.cardId, statement.getStringExtra("card_id"));
        assertEquals("Ada Lovelace", statement.getStringExtra("card_holder_name"));
        home.profileImageView.performClick();
        assertEquals(ProfileActivity.class.getName(), TestApp.next(home));
        home.findViewById(R.id.imageView21).performClick();
        assertEquals(SettingsActivity.class.getName(), TestApp.next(home));
    }

    @Test
    public void depositSheetStoresAndHighlightsTheDestinationAndOpensEachOption() {
        MainActivity home = loadedHome("active", 1);
        home.findViewById(R.id.settingsLayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.deposit_crypto_option).performClick();
        assertEquals("Choose where to deposit your funds first", ShadowToast.getTextOfLatestToast());
        View account = sheet.findViewById(R.id.account_type_one);
        View card = sheet.findViewById(R.id.account_type_two);
        account.performClick();
        assertEquals("account", home.depositDestination);
        assertEquals(R.drawable.deposit_option_selected_bg, shadowOf(account.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.deposit_option_normal_bg, shadowOf(card.getBackground()).getCreatedFromResId());
        sheet.findViewById(R.id.deposit_crypto_option).performClick();
        Intent crypto = shadowOf(home).getNextStartedActivity();
        assertEquals(DepositAccountCryptoActivity.class.getName(), crypto.getComponent().getClassName());
        assertEquals(home.cardId, crypto.getStringExtra("cardID"));
        assertEquals("+251911000000", crypto.getStringExtra("phoneNumber"));

        home.findViewById(R.id.settingsLayout).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        View secondCard = second.findViewById(R.id.account_type_two);
        secondCard.performClick();
        assertEquals("card", home.depositDestination);
        assertEquals(R.drawable.deposit_option_selected_bg, shadowOf(secondCard.getBackground()).getCreatedFromResId());
        second.findViewById(R.id.deposit_birr_option).performClick();
        assertEquals(DepositCardBirrActivity.class.getName(), TestApp.next(home));
        second.findViewById(R.id.deposit_history_option).performClick();
        assertEquals(DepositListActivity.class.getName(), TestApp.next(home));
    }

    /**
     * A signed-up user with the given account status (and a card of the given status, or none, with
     * statement lines of merchant, amount and reason) on a started home.
     */
    private MainActivity home(String cardStatus, String accountStatus, double balance, String... lines) {
        uid = TestApp.signUp("home");
        String cardId = "card-" + uid;
        if (cardStatus != null) {
            cards.addCard(cardId, "Ada Lovelace", "4111222233334444", "12/29", "123", "75.20", cardStatus);
        }
        for (int i = 0; i < lines.length; i += 3) {
            cards.addStatementLine(cardId, lines[i], lines[i + 1], "2024-05-0" + (i / 3 + 1) + "T10:00:00.000Z", "0.00", lines[i + 2]);
        }
        TestApp.doc("users/" + uid, "accountStatus", accountStatus, "firstName", "Ada", "lastName", "Lovelace",
                "email", "ada@example.com", "phoneNumber", "+251911000000", "country", "Ethiopia",
                "closedAccountText", "Closed after review", "cardId", cardId, "account_balance", balance,
                "cardType", "Business NFC");
        return TestApp.start(MainActivity.class);
    }

    /** The home of an active account once its card has loaded. */
    private MainActivity loadedHome(String cardStatus, double balance) {
        MainActivity home = home(cardStatus, "Active", balance);
        TestApp.waitFor(() -> !home.cardBalance.isEmpty() && home.balanceVisibilityButton.isShown());
        return home;
    }

    /** The home of an active account whose card has these statement lines, once its list shows that many rows. */
    private MainActivity listedHome(int rows, String... lines) {
        MainActivity home = home("active", "Active", 1, lines);
        TestApp.waitFor(() -> home.transactionList.getChildCount() == rows);
        return home;
    }

    private static void confirm(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static String rowText(MainActivity home, int row, int id) {
        return ((TextView) home.transactionList.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
