package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void theSupportButtonSaysItIsUnavailable() {
        ContactUsActivity contact = TestApp.start(ContactUsActivity.class);
        contact.findViewById(R.id.support_button).performClick();
        assertEquals("Currently unavailable", ShadowToast.getTextOfLatestToast());
    }
}
