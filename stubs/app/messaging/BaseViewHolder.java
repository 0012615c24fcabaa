// Stand-in for RecyclerView.ViewHolder under the name app.messaging.BaseViewHolder; the work is in W_2.
package app.messaging;

import android.view.View;

public class BaseViewHolder extends W_2 {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
