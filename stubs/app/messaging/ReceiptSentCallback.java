// Stand-in for RecyclerView.Adapter under the name app.messaging.ReceiptSentCallback (real member names); the work is in y_2.
package app.messaging;

import android.view.ViewGroup;

public abstract class ReceiptSentCallback extends y_2 {

    @Override
    public abstract int getItemCount();

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    @Override
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /** The real-named form of g(). */
    public void cancelTimers() {
    }

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final int c(int position) {
        return getItemViewType(position);
    }

    @Override
    public final void e(W_2 holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public final W_2 f(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void g() {
        cancelTimers();
    }
}
