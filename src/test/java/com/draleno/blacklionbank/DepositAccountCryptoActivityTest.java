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
public class DepositAccountCryptoActivityTest {

    @Test
    public void depositCryptoToAccountWithProof() throws Exception {
        String uid = TestApp.signUp("acccrypto");
        TestApp.doc("appInfo/depositAccountCrypto", "depositDuration", "45", "depositPercentage", "0.01",
                "receivingAddress", "TWallet9");
        TestApp.doc("banks/bn1", "name", "Binance Pay", "accountNumber", "P-11", "ownerName", "Ops", "currency", "Crypto-Binance");
        TestApp.doc("banks/bn2", "name", "Binance TRC20", "accountNumber", "T-22", "ownerName", "Ops", "currency", "Crypto-Binance");
        MessageServer server = MessageServer.start();
        try {
            DepositAccountCryptoActivity a = TestApp.start(DepositAccountCryptoActivity.class,
                    new Intent().putExtra("cardID", "card-2").putExtra("userName", "Sara"));
            assertEquals("Fast Deposit", a.statusTitle.getText().toString());
            assertTrue(a.recyclerView.getChildCount() >= 2);

            a.durationNextButton.performClick();
            a.amountInput.setText("5");
            assertEquals("5 USDT", a.amountInput.getText().toString());
            a.amountNextButton.performClick();
            assertEquals("Minimum deposit is 10 USDT", ShadowToast.getTextOfLatestToast());
            a.amountInput.setText("200");
            assertEquals("Deposit = $198.00", a.subtitleText.getText().toString());
            a.amountNextButton.performClick();
            assertEquals(2, a.currentStep);

            a.recyclerView.getChildAt(DepositAccountBirrActivityTest.row(a.banksList, "Binance TRC20")).performClick();
            DepositAccountBirrActivityTest.pickImage(a, a.pickImageButton);
            a.paymentNextButton.performClick();
            assertEquals("$198.00", TestApp.besideLabel(a, "Deposit after fee"));
            a.findViewById(R.id.submitButton).performClick();
            TestApp.waitFor(() -> server.received().size() == 1 && a.isFinishing());
            assertTrue(server.received().get(0).startsWith("\uD83D\uDCB0 Account Crypto Deposit Request"));
            Map<String, Object> deposit = DepositAccountBirrActivityTest.depositOf(uid);
            assertEquals("Binance TRC20", deposit.get("bank"));
            assertEquals(45L, deposit.get("countdownDuration"));
            assertEquals("198.0", deposit.get("depositTotalAmount"));
            assertEquals("crypto", deposit.get("currency"));
        } finally {
            server.stop();
        }
    }
}
