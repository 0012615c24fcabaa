// Stand-in for Material's TabLayoutMediator: keeps one tab per adapter page, with the observers that link tabs and pager.
package com.google.android.material.tabs;

import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class TabLayoutMediator {
    public boolean attached;
    /** The pager's adapter, set on attach. */
    public RecyclerView.Adapter adapter;
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;

    /** The configuration strategy the app passes configures nothing, so it is not kept. */
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, Object tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** One tab per page, the current page's tab selected. */
    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            tabLayout.addTab();
        }
        if (count > 0) {
            tabLayout.setScrollPosition(Math.min(viewPager.getCurrentItem(), count - 1), 0f, true, true, true);
        }
    }

    /** Moves the tab selection to the current page. */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.setScrollPosition(position, 0f, true, true, true);
        }
    }

    /** A tapped tab makes its page current. */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(int position) {
            viewPager.setCurrentItem(position);
        }
    }

    /** Rebuilds the tabs when the pages change. */
    public static class PagerAdapterObserver extends DataSetObserver {
        private final TabLayoutMediator mediator;

        public PagerAdapterObserver(TabLayoutMediator mediator, int kind) {
            this.mediator = mediator;
        }

        @Override
        public void onChanged() {
            mediator.populateTabsFromPagerAdapter();
        }
    }
}
