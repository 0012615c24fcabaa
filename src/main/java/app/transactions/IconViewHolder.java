/*
 * Holds one icon row's views, which IconListAdapter assigns right after construction; until then
 * they are null.
 */
package app.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

public class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title, subtitle;

    public IconViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
