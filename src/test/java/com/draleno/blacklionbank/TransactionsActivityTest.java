package com.draleno.blacklionbank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.CardServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransactionsActivityTest {
    private CardServer cards;
    private String cardId;

    @Before
    public void startCardService() throws IOException {
        cards = CardServer.start("key-" + UUID.randomUUID());
        cardId = "card-" + UUID.randomUUID();
        cards.addCard(cardId, "Ada Lovelace", "4111222233334444", "12/29", "123", "75.20", "active");
        cards.addStatementLine(cardId, "Coffee House", "4.50", "2024-05-01T10:00:00.000Z", "0.00", "");
        cards.addStatementLine(cardId, "Book Shop", "12.00", "2024-05-02T10:00:00.000Z", "0.00", "declined");
        cards.addStatementLine(cardId, "Taxi", "30.00", "2024-05-03T10:00:00.000Z", "1500.00", "");
        TestApp.doc("appInfo/statementInfo", "bankName", "Example Bank", "bankPhone", "+251110000000",
                "bankEmail", "help@example.com", "bankBranch", "Main", "bankAddress", "1 Example Road");
    }

    @After
    public void stopCardService() {
        cards.stop();
    }

    @Test
    public void statementIsFetchedShownCachedAndRefreshed() throws Exception {
        TransactionsActivity screen = open(cards.publicKey());
        TestApp.waitFor(() -> screen.recyclerView.getChildCount() == 3);
        assertEquals("Coffee House", rowText(screen, 0, R.id.narrative));
        assertEquals("Success", rowText(screen, 0, R.id.status));
        assertEquals("Failed", rowText(screen, 1, R.id.status));
        assertEquals("Cash", rowText(screen, 2, R.id.method));
        JSONArray cached = new JSONArray(screen.getSharedPreferences("offline_data", Context.MODE_PRIVATE)
                .getString("transactions", "[]"));
        assertEquals(3, cached.length());
        assertEquals("failed", cached.getJSONObject(1).getString("status"));
        assertEquals("Example Bank | Phone: +251110000000 | Email: help@example.com | Branch: Main | Address: 1 Example Road",
                screen.footerText);

        cards.addStatementLine(cardId, "Grocer", "8.25", "2024-05-04T10:00:00.000Z", "0.00", "");
        pull(screen);
        assertTrue(screen.swipeRefreshLayout.isRefreshing());
        TestApp.waitFor(() -> screen.recyclerView.getChildCount() == 4 && !screen.swipeRefreshLayout.isRefreshing());
        assertEquals("Grocer", rowText(screen, 3, R.id.narrative));
    }

    @Test
    public void refusedOrFailedCallsKeepTheCachedRowsAndStopTheSpinner() {
        RuntimeEnvironment.getApplication().getSharedPreferences("offline_data", Context.MODE_PRIVATE).edit()
                .putString("transactions", "[{\"status\":\"success\",\"method\":\"Card\",\"narrative\":\"Old Cafe\","
                        + "\"amount\":\"3.00\",\"createdAt\":\"2024-04-01T10:00:00.000Z\"}]").commit();
        TransactionsActivity screen = open("wrong-key");
        TestApp.waitFor(() -> "Failed to fetch statement".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, screen.recyclerView.getChildCount());
        assertEquals("Old Cafe", rowText(screen, 0, R.id.narrative));
        pull(screen);
        TestApp.waitFor(() -> !screen.swipeRefreshLayout.isRefreshing());

        cards.stop();
        pull(screen);
        TestApp.waitFor(() -> !screen.swipeRefreshLayout.isRefreshing());
        assertEquals("Failed to get statement", ShadowToast.getTextOfLatestToast());
        assertEquals("Old Cafe", rowText(screen, 0, R.id.narrative));
    }

    @Test
    public void aConnectionLostInTheAnswerEndsAsAFailedCall() throws Exception {
        ServerSocket service = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket call = service.accept()) {
                InputStream request = call.getInputStream();
                int last;
                do {
                    last = request.read(); // the request ends with its JSON body's '}'
                } while (last != '}' && last != -1);
                call.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 500\r\n\r\n{\"data\":[".getBytes());
            } catch (IOException ignored) {
                // the test fails on its own if no answer came
            }
        }).start();
        open("http://127.0.0.1:" + service.getLocalPort() + "/transactions", cards.publicKey());
        TestApp.waitFor(() -> "Failed to get statement".equals(ShadowToast.getTextOfLatestToast()));
        service.close();
    }

    @Test
    public void aRowOpensItsDetailsSheet() {
        TransactionsActivity screen = open(cards.publicKey());
        TestApp.waitFor(() -> screen.recyclerView.getChildCount() == 3);
        screen.recyclerView.getChildAt(1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("$12.00", sheetText(sheet, R.id.tv_amount));
        assertEquals("failed", sheetText(sheet, R.id.tv_status));
        assertEquals("Card", sheetText(sheet, R.id.tv_method));
        assertEquals("Book Shop", sheetText(sheet, R.id.tv_narrative));
        sheet.findViewById(R.id.iv_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void downloadSavesTheStatementPdfOnceStorageIsGranted() throws Exception {
        TransactionsActivity screen = open(cards.publicKey());
        TestApp.waitFor(() -> screen.recyclerView.getChildCount() == 3 && screen.footerText != null);
        screen.findViewById(R.id.buttonDownload).performClick();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        screen.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        screen.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Statement Saved", ShadowToast.getTextOfLatestToast());
        File[] pdfs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        for (String expected : new String[]{"Transaction Statement", "Name: Ada Lovelace", "Card : 4111222233334444",
                "Coffee House", "Book Shop", "Taxi", "$12.00", "Total Transactions: 3", "Total Amount: $46.50",
                "Example Bank | Phone: +251110000000"}) {
            assertTrue(expected, text.contains(expected));
        }
        assertFalse(text, text.contains("null"));

        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent view = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.draleno.blacklionbank.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(pdfs[0].getName()));
    }

    /** The statement screen as the home screen starts it. */
    private TransactionsActivity open(String key) {
        return open(cards.transactionUrl(), key);
    }

    private TransactionsActivity open(String url, String key) {
        Intent intent = new Intent().putExtra("transaction_url", url).putExtra("key", key)
                .putExtra("card_id", cardId).putExtra("card_number", "4111222233334444")
                .putExtra("card_holder_name", "Ada Lovelace").putExtra("card_type", "Business NFC")
                .putExtra("userEmail", "ada@example.com");
        return TestApp.start(TransactionsActivity.class, intent);
    }

    /** A pull-to-refresh drag on the statement. */
    private static void pull(TransactionsActivity screen) {
        View layout = screen.swipeRefreshLayout;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static String rowText(TransactionsActivity screen, int row, int id) {
        return ((TextView) screen.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String sheetText(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
