package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.PendingPaymentActivity;

/**
 * Reports failed payment-screen tasks with a toast. Modes 0 and 1 follow a submission that has
 * shown the progress dialog, so they also dismiss it. Any other mode covers loading the bank list
 * and only shows the toast.
 */
public final class PaymentFailureListener implements OnFailureListener {
    public final int mode;
    public final PendingPaymentActivity activity;

    public PaymentFailureListener(PendingPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        PendingPaymentActivity pendingPaymentActivity;
        switch (this.mode) {
            case 0:
                pendingPaymentActivity = this.activity;
                // Mode 0 reports that the payment record itself was not saved, as opposed to the
                // proof upload in mode 1.
                Toast.makeText(pendingPaymentActivity, "Failed to submit payment", Toast.LENGTH_SHORT).show();
                // Without this the non-cancelable dialog opened by PaymentClickListener would stay
                // on screen.
                pendingPaymentActivity.progressDialog.dismiss();
                return;
            case 1:
                pendingPaymentActivity = this.activity;
                Toast.makeText(pendingPaymentActivity, "Failed to upload proof", Toast.LENGTH_SHORT).show();
                pendingPaymentActivity.progressDialog.dismiss();
                return;
            default:
                pendingPaymentActivity = this.activity;
                Toast.makeText(pendingPaymentActivity, "Failed to load banks", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
