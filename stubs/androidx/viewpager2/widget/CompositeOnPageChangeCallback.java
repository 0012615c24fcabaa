// Stand-in for AndroidX ViewPager2's CompositeOnPageChangeCallback: the list of page callbacks, told in order.
package androidx.viewpager2.widget;

import java.util.ArrayList;

public final class CompositeOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ArrayList<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();

    @Override
    public void onPageSelected(int position) {
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(position);
        }
    }
}
