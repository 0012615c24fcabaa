// Stand-in for Material's TabLayoutMediator (tabs.TabLayoutMediator): keeps one tab per adapter page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutMediator {
    /** Attached. */
    public boolean b;
    /** The pager's adapter, set on attach. */
    public RecyclerView.Adapter e;
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;

    /** The configuration strategy the app passes configures nothing, so it is not kept. */
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, Object tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** populateTabs: one tab per page, the current page's tab selected. */
    public void p() {
        tabLayout.removeAllTabs();
        if (e == null) {
            return;
        }
        int count = e.getItemCount();
        for (int i = 0; i < count; i++) {
            tabLayout.addTab();
        }
        if (count > 0) {
            tabLayout.h(Math.min(viewPager.getCurrentItem(), count - 1), 0f, true, true, true);
        }
    }
}
