package app.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.messaging.BaseViewHolder;

/**
 * Fields are assigned by IconListAdapter.onCreateViewHolder, not by this constructor.
 */
public class IconViewHolder extends BaseViewHolder {
    public ImageView icon;
    public TextView title, subtitle;

    public IconViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
