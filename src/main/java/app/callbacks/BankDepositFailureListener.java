package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.DepositCardBirrActivity;

public final class BankDepositFailureListener implements OnFailureListener {
    public final int action;
    public final DepositCardBirrActivity activity;

    public BankDepositFailureListener(DepositCardBirrActivity depositCardBirrActivity, int action) {
        this.action = action;
        this.activity = depositCardBirrActivity;
    }

    public final void onFailure(Exception exc) {
        int action = this.action;
        DepositCardBirrActivity depositCardBirrActivity = this.activity;
        switch (action) {
            case 0:
                Toast.makeText(depositCardBirrActivity, "Failed to load banks", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(depositCardBirrActivity, "Failed to submit deposit", Toast.LENGTH_SHORT).show();
                depositCardBirrActivity.progressDialog.dismiss();
                return;
            default:
                Toast.makeText(depositCardBirrActivity, "Failed to upload proof", Toast.LENGTH_SHORT).show();
                depositCardBirrActivity.progressDialog.dismiss();
                return;
        }
    }
}
