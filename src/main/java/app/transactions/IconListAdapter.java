/*
 * Binds a list of IconItem entries, each an image resource id with a title and subtitle, into rows
 * inflated from transaction_icon_item. onCreateViewHolder looks each view up once and stores it in
 * an IconViewHolder, and onBindViewHolder only copies an item's three fields into those views.
 */
package app.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import app.model.IconItem;

import com.draleno.blacklionbank.R;

import java.util.ArrayList;

public class IconListAdapter extends RecyclerView.Adapter {

    /**
     * Held as given, so additions or removals show only after the caller notifies the adapter of
     * the change.
     */
    public final ArrayList<IconItem> items;

    public IconListAdapter(ArrayList<IconItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder = (IconViewHolder) holder;
        IconItem iconItem = items.get(position);
        viewHolder.icon.setImageResource(iconItem.icon);
        viewHolder.title.setText(iconItem.title);
        viewHolder.subtitle.setText(iconItem.subtitle);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_icon_item, parent, false);
        IconViewHolder viewHolder = new IconViewHolder(view);
        viewHolder.icon = view.findViewById(2131296681);
        viewHolder.title = view.findViewById(R.id.title);
        viewHolder.subtitle = view.findViewById(R.id.subtitle);
        return viewHolder;
    }
}
