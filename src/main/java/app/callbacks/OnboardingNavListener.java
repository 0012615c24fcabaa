/*
 * Click handler for the onboarding skip button, whose role the page listener swaps as pages
 * change. Kind 0 moves the pager back one page, and any other kind leaves onboarding for the login
 * screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.OnboardingActivity;

public final class OnboardingNavListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingPageListener owner;

    public OnboardingNavListener(OnboardingPageListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 goes back one page, any other kind skips to the login screen.
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OnboardingPageListener listener = this.owner;
        OnboardingActivity activity;
        int value;
        switch(kind) {
            case 0:
                activity = listener.activity;
                value = activity.viewPager.getCurrentItem();
                // On the first page (index 0) nothing happens, so setCurrentItem is never given
                // -1.
                if (value > 0) {
                    value = activity.viewPager.getCurrentItem();
                    // With the pager on page 2, this moves it to page 1.
                    activity.viewPager.setCurrentItem(value - 1);
                }
                break;
            default:
                activity = listener.activity;
                value = OnboardingActivity.ZERO_CODE;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // finish() takes onboarding off the back stack, so back from the login screen does
                // not return to it.
                activity.finish();
        }

    }
}
