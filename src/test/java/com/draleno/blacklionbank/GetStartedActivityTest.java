package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetStartedActivityTest {

    @Test
    public void showsTheStoredReferralAndCreateAccountOpensTheIntro() {
        GetStartedActivity none = TestApp.start(GetStartedActivity.class);
        assertEquals("No pending referral stored", none.referralCodeText.getText().toString());

        RuntimeEnvironment.getApplication().getSharedPreferences("ReferralPrefs", Context.MODE_PRIVATE)
                .edit().putString("referral_code", "FRIEND42").apply();
        GetStartedActivity screen = TestApp.start(GetStartedActivity.class);
        assertEquals("FRIEND42", screen.referralCodeText.getText().toString());
        screen.findViewById(R.id.createAccountButton).performClick();
        assertEquals(OnboardingActivity.class.getName(), TestApp.next(screen));
    }
}
