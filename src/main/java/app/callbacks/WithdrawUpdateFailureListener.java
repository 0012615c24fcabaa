/*
 * Reports a failed write in the withdraw chain with a toast on the handler's activity. Type 0
 * covers the pending-total merge and any other type covers the request document. It changes no
 * state and writes nothing back.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class WithdrawUpdateFailureListener implements OnFailureListener {

    /**
     * The handler is held only to reach its activity as the toast context.
     */
    public final WithdrawClickHandler handler;
    public final int type;

    public WithdrawUpdateFailureListener(WithdrawClickHandler withdrawClickHandler, int type) {
        this.type = type;
        this.handler = withdrawClickHandler;
    }

    @Override
    public final void onFailure(Exception exc) {
        int type = this.type;
        WithdrawClickHandler withdrawClickHandler = this.handler;
        switch (type) {
            case 0:
                Toast.makeText(withdrawClickHandler.activity, "Failed to update account pending", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(withdrawClickHandler.activity, "Failed to submit withdraw request", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
