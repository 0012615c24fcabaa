/*
 * Shows a failure message for the deposit screen's asynchronous Play services tasks, with the
 * message picked by the kind fixed at construction.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.DepositAccountBirrActivity;

public final class FailureDispatcher implements OnFailureListener {
    public final int kind;
    public final DepositAccountBirrActivity activity;

    public FailureDispatcher(DepositAccountBirrActivity depositAccountBirrActivity, int kind) {
        this.kind = kind;
        this.activity = depositAccountBirrActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.activity, "Failed to load banks", Toast.LENGTH_SHORT).show();
                return;
            // Submit and upload failures also dismiss the activity's progress dialog so the screen
            // is not left blocked; kind 0 leaves the dialog alone.
            case 1:
                Toast.makeText(this.activity, "Failed to submit deposit", Toast.LENGTH_SHORT).show();
                this.activity.progressDialog.dismiss();
                return;
            // Any kind other than 0 or 1 reports an upload failure.
            default:
                Toast.makeText(this.activity, "Failed to upload proof", Toast.LENGTH_SHORT).show();
                this.activity.progressDialog.dismiss();
                return;
        }
    }
}
