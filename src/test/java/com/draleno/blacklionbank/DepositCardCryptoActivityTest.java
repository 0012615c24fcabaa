package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.MessageServer;

@RunWith(RobolectricTestRunner.class)
public class DepositCardCryptoActivityTest {

    @Test
    public void depositCryptoToCardWithProof() throws Exception {
        String uid = TestApp.signUp("cardcrypto");
        TestApp.doc("appInfo/depositCrypto", "depositDuration", "20", "depositFlatFee", "1", "depositPercentage", "0.02");
        TestApp.doc("banks/cc1", "name", "TRC20", "accountNumber", "TX-1", "ownerName", "Ops", "currency", "Crypto");
        TestApp.doc("banks/cc2", "name", "BEP20", "accountNumber", "BX-2", "ownerName", "Ops", "currency", "Crypto");
        MessageServer server = MessageServer.start();
        try {
            DepositCardCryptoActivity a = TestApp.start(DepositCardCryptoActivity.class,
                    new Intent().putExtra("cardID", "card-4").putExtra("userName", "Hana"));
            assertEquals("Fast Deposit", a.statusTitle.getText().toString());
            assertTrue(a.bankRecyclerView.getChildCount() >= 2);

            a.amountNextButton.performClick();
            a.amountInput.setText("5");
            a.paymentNextButton.performClick();
            assertEquals("Minimum deposit is 10 USDT", ShadowToast.getTextOfLatestToast());
            a.amountInput.setText("100");
            assertEquals("100 USDT", a.amountInput.getText().toString());
            assertEquals("Deposit = $97.00", a.rateText.getText().toString());
            a.paymentNextButton.performClick();

            a.bankRecyclerView.getChildAt(DepositAccountBirrActivityTest.row(a.bankList, "TRC20")).performClick();
            a.uploadProofView.performClick();
            ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("TX-1", clip.getPrimaryClip().getItemAt(0).getText().toString());
            DepositAccountBirrActivityTest.pickImage(a, a.bankPickerLayout);
            a.confirmButton.performClick();
            assertEquals("$97.00", TestApp.besideLabel(a, "You receive"));
            assertEquals("$3.00", TestApp.besideLabel(a, "Fees"));
            a.durationNextButton.performClick();
            TestApp.waitFor(() -> server.received().size() == 1 && a.isFinishing());
            assertTrue(server.received().get(0).startsWith("\uD83D\uDCB0 Card Crypto Deposit Request"));
            Map<String, Object> deposit = DepositAccountBirrActivityTest.depositOf(uid);
            assertEquals("TRC20", deposit.get("bank"));
            assertEquals(20L, deposit.get("countdownDuration"));
            assertEquals("card", deposit.get("to"));
        } finally {
            server.stop();
        }
    }
}
