package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DepositDetailsActivityTest {

    @Test
    public void showsDepositWithProofAndCountdown() throws Exception {
        File proof = new File(RuntimeEnvironment.getApplication().getCacheDir(), "details-proof.png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long now = System.currentTimeMillis();
        DepositDetailsActivity a = start("dd-1", "Pending", now - 300000, Uri.fromFile(proof).toString());
        assertEquals("1,500 Birr", a.amountText.getText().toString());
        assertEquals("$11.76", a.totalAmountText.getText().toString());
        assertEquals("Deposit ID: dd-1", a.depositIdText.getText().toString());
        assertTrue(a.timeRemainingText.getText().toString().matches("Time remaining: 2[45]:\\d\\d"));
        TestApp.waitFor(() -> a.proofImageView.getDrawable() != null);
        a.proofImageView.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) preview.findViewById(2131296631)).getDrawable());
        assertEquals(View.VISIBLE, a.actionButton.getVisibility());

        DepositDetailsActivity late = start("dd-2", "Pending", now - 3600000, "");
        assertEquals("Depositing...", late.timeRemainingText.getText().toString());
        assertEquals(View.GONE, late.proofImageView.getVisibility());
        DepositDetailsActivity done = start("dd-3", "Completed", now - 60000, "");
        assertEquals(View.GONE, done.actionButton.getVisibility());
        assertEquals(View.GONE, done.timeRemainingText.getVisibility());
    }

    @Test
    public void cancelsDepositOrSaysItFailed() {
        String uid = TestApp.signUp("cancel");
        TestApp.doc("deposits/dc-" + uid, "userId", uid, "status", "Pending");
        DepositDetailsActivity a = start("dc-" + uid, "Pending", System.currentTimeMillis(), "");
        a.actionButton.performClick();
        TestApp.waitFor(a::isFinishing);
        assertEquals("Deposit cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("Cancelled", TestApp.read("deposits/dc-" + uid).get("status"));

        DepositDetailsActivity gone = start("dc-missing-" + uid, "Pending", System.currentTimeMillis(), "");
        gone.actionButton.performClick();
        TestApp.waitFor(() -> "Failed to cancel deposit".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(gone.isFinishing());
    }

    /** The extras the deposit list hands over (tx/DepositClickListener). */
    private static DepositDetailsActivity start(String id, String status, long timestamp, String proofUrl) {
        return TestApp.start(DepositDetailsActivity.class, new Intent().putExtra("depositId", id)
                .putExtra("amount", "1,500 Birr").putExtra("bank", "Awash\nOps Two\n2002")
                .putExtra("depositTotalAmount", "11.76").putExtra("p2pPrice", "120.0")
                .putExtra("depositFee", "2.0% Fee = $0.24").putExtra("status", status).putExtra("proofUrl", proofUrl)
                .putExtra("timestamp", timestamp).putExtra("countdownDuration", 30L));
    }
}
