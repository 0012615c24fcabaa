// Stand-in for AndroidX RecyclerView: a LinearLayout that makes and binds one child per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.messaging.y_2;

/**
 * No recycling and no scrolling: on setAdapter and on every change notice the children are
 * removed and one child per item is made through the adapter (onCreateViewHolder with the
 * item's view type, then onBindViewHolder), in item order.
 */
public class RecyclerView extends LinearLayout {
    private y_2 adapter;
    private LayoutManager layoutManager;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }
    };

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(y_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregisterObserver(observer);
            this.adapter.g();
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.registerObserver(observer);
        }
        bindAll();
    }

    public y_2 getAdapter() {
        return adapter;
    }

    private void bindAll() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            addView(adapter.createAndBind(this, position).itemView);
        }
    }

    /** Places the children; LinearLayoutManager gives the orientation. */
    public abstract static class LayoutManager {
    }
}
