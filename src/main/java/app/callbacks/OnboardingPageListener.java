/*
 * Watches the onboarding pager and relabels its two buttons whenever a page is selected, giving
 * the skip button a new OnboardingNavListener each time.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.draleno.blacklionbank.OnboardingActivity;

import java.util.ArrayList;

public final class OnboardingPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;
    public final ArrayList pages;

    public OnboardingPageListener(OnboardingActivity activity, ArrayList pages) {
        this.activity = activity;
        this.pages = pages;
    }

    // On the last page the buttons read Finish and Back, otherwise Next and Skip.
    @Override
    public final void onPageSelected(int position) {
        // With 3 pages lastIndex is 2. An empty list gives -1, which no selected position equals.
        int lastIndex = this.pages.size() - 1;
        OnboardingActivity activity = this.activity;
        if (position == lastIndex) {
            activity.nextButton.setText("Finish");
            activity.skipButton.setText("Back");
            // setOnClickListener replaces the previous listener, so only one skip action is active
            // at a time: back on the last page, skip elsewhere.
            activity.skipButton.setOnClickListener(new OnboardingNavListener(this, 0));
        } else {
            activity.nextButton.setText("Next");
            activity.skipButton.setText("Skip");
            activity.skipButton.setOnClickListener(new OnboardingNavListener(this, 1));
        }

    }
}
