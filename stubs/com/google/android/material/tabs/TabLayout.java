// Stand-in for Material's TabLayout: a row of tab indicators, one selected, that tells its listeners on a tap.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** Tab-selected listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void removeAllTabs() {
        removeAllViews();
    }

    /** Adds one tab indicator; tapping it selects that tab. */
    public void addTab() {
        View tab = new View(getContext());
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        tab.setBackgroundColor(0xFFBDBDBD);
        tab.setOnClickListener(v -> selectTab(indexOfChild(v)));
        addView(tab, params);
    }

    /** Selects the tab and tells the listeners, as a tap does. */
    public void selectTab(int position) {
        setScrollPosition(position, 0f, true, true, true);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(position);
        }
    }

    /** Marks the tab at the position selected without telling the listeners. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedTab, boolean updateIndicator, boolean updateScroll) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? 0xFF424242 : 0xFFBDBDBD);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
