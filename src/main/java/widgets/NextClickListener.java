package widgets;

import android.content.Intent;
import android.view.View;

import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.OnboardingActivity;

import java.util.ArrayList;

/**
 * The intro pager's Next button (kind 1): the next page, or on the last page ("Finish") the
 * sign-in screen, as Skip does.
 */
public final class NextClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingActivity activity;
    public final ArrayList pages;

    public NextClickListener(int kind, OnboardingActivity activity, ArrayList pages) {
        this.kind = kind;
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final void onClick(View view) {
        int current = activity.viewPager.getCurrentItem();
        if (current < pages.size() - 1) {
            activity.viewPager.setCurrentItem(current + 1);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
