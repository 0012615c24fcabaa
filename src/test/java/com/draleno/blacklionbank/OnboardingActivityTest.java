package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void nextBackAndFinishMoveThroughTheFourPagesToLogin() {
        OnboardingActivity screen = TestApp.start(OnboardingActivity.class);
        assertEquals(4, screen.viewPager.getAdapter().getItemCount());
        for (int page = 1; page <= 3; page++) {
            screen.nextButton.performClick();
            TestApp.idle();
            assertEquals(page, screen.viewPager.getCurrentItem());
        }
        assertEquals("Finish", screen.nextButton.getText().toString());
        assertEquals("Back", screen.skipButton.getText().toString());
        screen.skipButton.performClick();
        TestApp.idle();
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals("Next", screen.nextButton.getText().toString());
        assertEquals(null, TestApp.next(screen));
        screen.nextButton.performClick();
        screen.nextButton.performClick();
        TestApp.idle();
        assertEquals(LoginActivity.class.getName(), TestApp.next(screen));
    }

    @Test
    public void skipGoesToLogin() {
        OnboardingActivity screen = TestApp.start(OnboardingActivity.class);
        screen.skipButton.performClick();
        assertEquals(LoginActivity.class.getName(), TestApp.next(screen));

        screen = TestApp.start(OnboardingActivity.class);
        screen.nextButton.performClick();
        TestApp.idle();
        screen.skipButton.performClick();
        assertEquals(LoginActivity.class.getName(), TestApp.next(screen));
    }
}
