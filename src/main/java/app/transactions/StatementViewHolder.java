package app.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import com.draleno.blacklionbank.R;

/**
 * Every view is looked up in the constructor. The green, red and black item layouts built in
 * StatementAdapter must all contain these ids.
 */
public class StatementViewHolder extends RecyclerView.ViewHolder {
    public final TextView narrative;
    public final TextView statusLabel;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView methodText;
    public final ImageView iconView;

    public StatementViewHolder(@NonNull View itemView) {
        super(itemView);
        narrative = itemView.findViewById(R.id.narrative);
        statusLabel = itemView.findViewById(R.id.status);
        amountText = itemView.findViewById(2131297097);
        dateText = itemView.findViewById(2131297102);
        methodText = itemView.findViewById(R.id.method);
        iconView = itemView.findViewById(2131297084);
    }
}
