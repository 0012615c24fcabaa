package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.TransferMoneyActivity;

public final class TransferMoneyFailureListener implements OnFailureListener {
    public final int mode;
    public final TransferMoneyActivity activity;

    public TransferMoneyFailureListener(TransferMoneyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 0:
                e.getMessage();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Error fetching transactions", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
                break;
        }

    }
}
