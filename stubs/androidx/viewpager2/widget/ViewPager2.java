// Stand-in for AndroidX ViewPager2: shows the adapter's page at the current item and tells page callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page at a time, made through the adapter (onCreateViewHolder, onBindViewHolder). Callbacks
 * in mExternalPageChangeCallbacks get onPageSelected when the current item changes, and for the
 * first page after an adapter with items is set (posted, as the real pager reports it on its
 * first layout).
 */
public class ViewPager2 extends FrameLayout {
    /** The page callbacks. */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    /** User input enabled. */
    public boolean g0 = true;
    private RecyclerView.Adapter adapter;
    private int currentItem;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCurrent();
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(observer);
            this.adapter.onDetachedFromRecyclerView(null);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
        }
        showCurrent();
        if (adapter != null && adapter.getItemCount() > 0) {
            handler.post(() -> {
                if (this.adapter == adapter) {
                    mExternalPageChangeCallbacks.onPageSelected(currentItem);
                }
            });
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Clamps to the pages there are, shows the page, tells the callbacks. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (target == currentItem) {
            return;
        }
        currentItem = target;
        showCurrent();
        mExternalPageChangeCallbacks.onPageSelected(target);
    }

    private void showCurrent() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        currentItem = Math.min(currentItem, count - 1);
        addView(adapter.createAndBind(this, currentItem).itemView,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Told which page became current. */
    public abstract static class OnPageChangeCallback {

        public void onPageSelected(int position) {
        }
    }
}
