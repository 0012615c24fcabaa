package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.MessageServer;

@RunWith(RobolectricTestRunner.class)
public class DepositCardBirrActivityTest {

    @Test
    public void depositBirrToCardWithProof() throws Exception {
        String uid = TestApp.signUp("cardbirr");
        TestApp.doc("appInfo/depositBirr", "depositDuration", "90", "depositFlatFee", "1", "depositPercentage", "0.015");
        TestApp.doc("appInfo/p2p", "average", 125.0);
        TestApp.doc("banks/cb1", "name", "Dashen", "accountNumber", "3003", "ownerName", "Ops Three", "currency", "Birr");
        TestApp.doc("banks/cb2", "name", "Zemen", "accountNumber", "4004", "ownerName", "Ops Four", "currency", "Birr");
        MessageServer server = MessageServer.start();
        try {
            DepositCardBirrActivity a = TestApp.start(DepositCardBirrActivity.class,
                    new Intent().putExtra("cardID", "card-3").putExtra("userName", "Lemma"));
            assertEquals("Deposits Maybe Delayed", a.statusTitleText.getText().toString());
            assertEquals("1 USDT = 125.0 Birr from Binance", a.priceErrorText.getText().toString());

            a.durationNextButton.performClick();
            a.amountInput.setText("800");
            assertEquals("800 Birr", a.amountInput.getText().toString());
            a.amountNextButton.performClick();
            assertEquals("Minimum deposit is 1000 Birr", ShadowToast.getTextOfLatestToast());
            a.amountInput.setText("25000");
            assertEquals("25,000 Birr  =  $200.00 USDT", a.instructionText.getText().toString());
            assertEquals("Deposit = $196.00", a.subtitleText.getText().toString());
            a.amountNextButton.performClick();
            a.paymentNextButton.performClick();
            assertEquals("Please choose a Bank account", ShadowToast.getTextOfLatestToast());

            a.recyclerView.getChildAt(DepositAccountBirrActivityTest.row(a.banksList, "Zemen")).performClick();
            DepositAccountBirrActivityTest.pickImage(a, a.pickImageButton);
            a.paymentNextButton.performClick();
            assertEquals(3, a.currentStep);
            a.findViewById(R.id.submitButton).performClick();
            TestApp.waitFor(() -> server.received().size() == 1 && a.isFinishing());
            assertTrue(server.received().get(0).startsWith("\uD83D\uDCB0 Card Birr Deposit Request"));
            Map<String, Object> deposit = DepositAccountBirrActivityTest.depositOf(uid);
            assertEquals("Zemen", deposit.get("bank"));
            assertEquals(90L, deposit.get("countdownDuration"));
            assertEquals("125.0", deposit.get("p2pPrice"));
            assertEquals("196.0", deposit.get("depositTotalAmount"));
        } finally {
            server.stop();
        }
    }
}
