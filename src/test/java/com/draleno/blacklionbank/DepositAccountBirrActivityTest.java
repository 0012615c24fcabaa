package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import com.draleno.blacklionbank.classes.Bank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.MessageServer;

@RunWith(RobolectricTestRunner.class)
public class DepositAccountBirrActivityTest {

    @Test
    public void depositBirrToAccountWithProof() throws Exception {
        String uid = TestApp.signUp("accbirr");
        TestApp.doc("appInfo/depositAccountBirr", "depositDuration", "30", "depositPercentage", "0.02");
        TestApp.doc("appInfo/p2p", "average", 120.0);
        TestApp.doc("banks/ab1", "name", "Abyssinia", "accountNumber", "1001", "ownerName", "Ops One", "currency", "Birr");
        TestApp.doc("banks/ab2", "name", "Awash", "accountNumber", "2002", "ownerName", "Ops Two", "currency", "Birr");
        MessageServer server = MessageServer.start();
        try {
            DepositAccountBirrActivity a = TestApp.start(DepositAccountBirrActivity.class, new Intent()
                    .putExtra("cardID", "card-1").putExtra("userName", "Abebe").putExtra("userEmail", "a@example.com")
                    .putExtra("phoneNumber", "0911"));
            assertEquals("Fast Deposit", a.minimumView.getText().toString());
            assertEquals("1 USDT = 120.0 Birr from Binance", a.usdtPriceView.getText().toString());
            assertTrue(a.banksView.getChildCount() >= 2);

            a.submitPaymentButton.performClick();
            a.amountInput.setText("500");
            assertEquals("500 Birr", a.amountInput.getText().toString());
            a.confirmButton.performClick();
            assertEquals("Minimum deposit is 1000 Birr", ShadowToast.getTextOfLatestToast());
            a.amountInput.setText("12000");
            assertEquals("12,000 Birr", a.amountInput.getText().toString());
            assertEquals("Deposit = $98.00", a.amountLabel.getText().toString());
            a.confirmButton.performClick();
            assertEquals(2, a.currentStep);

            a.banksView.getChildAt(row(a.banks, "Awash")).performClick();
            ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("2002", clip.getPrimaryClip().getItemAt(0).getText().toString());
            pickImage(a, a.durationStepButtonsLayout);
            a.uploadReceiptButton.performClick();
            assertEquals(3, a.currentStep);
            a.continueButton.performClick();
            TestApp.waitFor(() -> server.received().size() == 1 && a.isFinishing());
            assertTrue(server.received().get(0).contains("Account Birr Deposit Request"));
            Map<String, Object> deposit = depositOf(uid);
            assertEquals("12,000 Birr", deposit.get("amount"));
            assertEquals("Awash", deposit.get("bank"));
            assertEquals(30L, deposit.get("countdownDuration"));
            assertEquals("Pending", deposit.get("status"));
            assertTrue(((String) deposit.get("proofUrl")).endsWith("deposit_proofs/" + deposit.get("depositId")));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void amountGroupedWithPointsPassesTheMinimum() {
        TestApp.doc("appInfo/p2p", "average", 120.0);
        DepositAccountBirrActivity a = TestApp.start(DepositAccountBirrActivity.class);
        a.submitPaymentButton.performClick();
        a.amountInput.setText("1200000");
        assertEquals("1.200.000 Birr", a.amountInput.getText().toString());
        a.confirmButton.performClick();
        assertEquals(2, a.currentStep);
    }

    /** The list position of the bank with this name (other tests add banks of their own). */
    static int row(List<?> banks, String name) {
        int i = 0;
        while (!name.equals(((Bank) banks.get(i)).getName())) {
            i++;
        }
        return i;
    }

    /** The deposit this user wrote. */
    static Map<String, Object> depositOf(String uid) {
        Map<String, Object> found = null;
        for (Map<String, Object> d : F4.DocumentStore.readCollection("deposits").values()) {
            if (uid.equals(d.get("userId"))) {
                found = d;
            }
        }
        return found;
    }

    /** Taps the picker and hands back a small PNG as the gallery's result. */
    static void pickImage(Activity a, View picker) throws Exception {
        picker.performClick();
        File file = new File(a.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
