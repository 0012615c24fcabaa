package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;

/**
 * Callback of the request messages sent after a deposit, an activation payment or a withdrawal
 * has been written to Firestore. The kind fixes the owner's type:
 * - 0 DepositAccountBirrActivity, 1 DepositAccountCryptoActivity, 2 DepositCardBirrActivity,
 *   3 DepositCardCryptoActivity: on success the progress dialog closes and the screen finishes;
 * - 4 PendingPaymentActivity: on success the progress dialog closes and the submitted details
 *   replace the form, as when a payment was already submitted;
 * - 5 WithdrawClickHandler: its screen has already finished, so success only shows a toast.
 * On an error every kind shows a toast and sends the same text again after 2 seconds, through the
 * KindDispatchRunnable resend kind that belongs to it (0-3 for the deposits, 6 payment, 9
 * withdraw), as TopupRetryCallback does for the card top-up.
 */
public final class ReceiptSentCallback implements ResponseCallback {
    public final Object owner;
    public final StringBuilder message;
    public final View rootView;
    public final int kind;

    public ReceiptSentCallback(Object owner, StringBuilder message, View rootView, int kind) {
        this.owner = owner;
        this.message = message;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: {
                DepositAccountBirrActivity activity = (DepositAccountBirrActivity) owner;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Deposit Request Submitted", Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            }
            case 1: {
                DepositAccountCryptoActivity activity = (DepositAccountCryptoActivity) owner;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Deposit Request Submitted", Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            }
            case 2: {
                DepositCardBirrActivity activity = (DepositCardBirrActivity) owner;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Deposit Request Submitted", Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            }
            case 3: {
                DepositCardCryptoActivity activity = (DepositCardCryptoActivity) owner;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Deposit Request Submitted", Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            }
            case 4: {
                PendingPaymentActivity activity = (PendingPaymentActivity) owner;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Payment Submitted", Toast.LENGTH_LONG).show();
                activity.bankListLayout.setVisibility(View.GONE);
                activity.paymentFormLayout.setVisibility(View.GONE);
                activity.pendingLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                WithdrawClickHandler handler = (WithdrawClickHandler) owner;
                Toast.makeText(handler.activity, "Withdraw Request Submitted", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public final void onError(Exception e) {
        android.content.Context context;
        int resendKind;
        String text;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                context = (android.content.Context) owner;
                resendKind = kind;
                text = "Retrying to submit deposit request";
                break;
            case 4:
                context = (PendingPaymentActivity) owner;
                resendKind = 6;
                text = "Retrying to submit payment";
                break;
            default:
                context = ((WithdrawClickHandler) owner).activity;
                resendKind = 9;
                text = "Retrying to submit withdraw request";
                break;
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        new Handler(Looper.getMainLooper()).postDelayed(new KindDispatchRunnable(this, message, rootView, resendKind), 2000L);
    }
}
