// Stand-in for RecyclerView.Adapter (minified app.messaging.y_2): item count, view types, holders, change notices.
package app.messaging;

import android.database.DataSetObservable;
import android.view.ViewGroup;

/**
 * Subclasses written with minified names override a/c/e/f; ReceiptSentCallback maps the real
 * names onto these, so a view can drive any adapter through the real names below.
 */
public abstract class y_2 {
    /** Observers told on every change (the views showing this adapter). */
    public final DataSetObservable a = new DataSetObservable();

    /** getItemCount */
    public abstract int a();

    /** getItemViewType */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder */
    public abstract void e(W_2 holder, int position);

    /** onCreateViewHolder */
    public abstract W_2 f(ViewGroup parent, int viewType);

    /** Called when a view lets go of this adapter. */
    public void g() {
    }

    /** notifyDataSetChanged */
    public final void d() {
        a.notifyChanged();
    }

    public final void notifyDataSetChanged() {
        d();
    }

    public final void notifyChanged() {
        d();
    }

    public int getItemCount() {
        return a();
    }

    public int getItemViewType(int position) {
        return c(position);
    }

    public void onBindViewHolder(W_2 holder, int position) {
        e(holder, position);
    }

    public W_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent, viewType);
    }

    /** Makes and binds the holder for one position; used by RecyclerView and ViewPager2. */
    public final W_2 createAndBind(ViewGroup parent, int position) {
        W_2 holder = onCreateViewHolder(parent, getItemViewType(position));
        holder.position = position;
        onBindViewHolder(holder, position);
        return holder;
    }
}
