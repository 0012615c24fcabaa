package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    @Test
    public void showsAnExistingCodeThenCopiesAndSharesIt() {
        String uid = TestApp.signUp("referrer");
        TestApp.doc("referrals/" + uid, "code", "AB12", "referralCount", 3L, "rewardsEarned", 1.5);
        ReferralActivity referral = TestApp.start(ReferralActivity.class);
        assertEquals("AB12", text(referral, R.id.tv_referral_code));
        assertEquals("3", text(referral, R.id.referrals));
        assertEquals("1.5", text(referral, R.id.points));

        referral.findViewById(R.id.btn_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        referral.findViewById(2131296951).performClick();
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=AB12"));
    }

    @Test
    public void createsACodeAndDoesNothingBefore() {
        String uid = TestApp.signUp("newreferrer");
        ReferralActivity referral = TestApp.start(ReferralActivity.class);
        referral.findViewById(R.id.btn_share).performClick();
        referral.findViewById(2131296951).performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(TestApp.next(referral));

        referral.findViewById(R.id.btn_referral).performClick();
        String code = uid.substring(uid.length() - 4);
        TestApp.waitFor(() -> referral.layoutVisible);
        assertEquals(code, text(referral, R.id.tv_referral_code));
        assertEquals("Your referral code is ready!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> doc = TestApp.read("referrals/" + uid);
        assertEquals(code, doc.get("code"));
        assertEquals(0, ((Number) doc.get("referralCount")).intValue());
    }

    private static String text(ReferralActivity referral, int id) {
        return ((TextView) referral.findViewById(id)).getText().toString();
    }
}
