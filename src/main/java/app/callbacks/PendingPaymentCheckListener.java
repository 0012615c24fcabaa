package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.blacklionbank.PendingPaymentActivity;

import java.util.concurrent.ScheduledFuture;

public final class PendingPaymentCheckListener implements OnCompleteListener {
    public final int mode;
    public final Object payload;

    public PendingPaymentCheckListener(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        PendingPaymentActivity pendingPaymentActivity;
        switch (this.mode) {
            case 0:
                pendingPaymentActivity = (PendingPaymentActivity) this.payload;
                if (task.isSuccessful()) {
                    if (((DocumentSnapshot) task.getResult()).exists()) {
                        Toast.makeText(pendingPaymentActivity, "Payment Already Submitted", Toast.LENGTH_LONG).show();
                        pendingPaymentActivity.bankListLayout.setVisibility(View.GONE);
                        pendingPaymentActivity.paymentFormLayout.setVisibility(View.GONE);
                        pendingPaymentActivity.pendingLayout.setVisibility(View.VISIBLE);
                        pendingPaymentActivity.loadingBar.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                Toast.makeText(pendingPaymentActivity, "Error checking payment", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                o5.y_2.b((Intent) this.payload);
                return;
            case 2:
                ((o5.A_2) this.payload).b.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.payload).cancel(false);
                return;
        }
    }
}
