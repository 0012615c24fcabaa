// Stand-in for Material's TabLayoutOnPageChangeCallback: moves the tab selection to the current page.
package tabs;

import app.pager.PageCallback;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutOnPageChangeCallback extends PageCallback {
    private final TabLayout tabLayout;

    public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void pageSelected(int position) {
        tabLayout.h(position, 0f, true, true, true);
    }
}
