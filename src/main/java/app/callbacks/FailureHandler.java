/*
 * Handles failed task callbacks for several unrelated screens, and the mode given at construction
 * fixes which type target is cast to. Modes 1 and 2 put the account or card crypto deposit screen
 * into a "Deposits Unavailable" state. Mode 3 disables the pending-payment confirm button. Both
 * modes 1, 2 and 3 show a 60-second snackbar whose Retry action goes to a ClickDispatcher that
 * holds this handler. Mode 0 shows only a toast. Any other mode deals with a failed token refresh
 * by growing the retry delay and posting the next attempt.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.AccountBalanceActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.google.android.material.snackbar.Snackbar;

import app.clicks.ClickDispatcher;

public final class FailureHandler implements OnFailureListener {
    /**
     * Must match the type of target: 0 needs an AccountBalanceActivity, 1 a
     * DepositAccountCryptoActivity, 2 a DepositCardCryptoActivity and 3 a PendingPaymentActivity,
     * otherwise the cast throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public FailureHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (mode) {
            case 0:
                Toast.makeText((AccountBalanceActivity) target, "Failed to check current top-up duration", Toast.LENGTH_SHORT).show();
                return;
            // The status card is shown and the header, next button, loading bar and step view are
            // hidden, so the user cannot move past the failed check.
            case 1: {
                DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) target;
                depositAccountCryptoActivity.statusIcon.setImageResource(2131230861);
                depositAccountCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                depositAccountCryptoActivity.statusTitle.setText("Deposits Unavailable");
                depositAccountCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                depositAccountCryptoActivity.cardView.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.statusCard.setBackgroundResource(2131230846);
                depositAccountCryptoActivity.headerLayout.setVisibility(View.GONE);
                depositAccountCryptoActivity.durationNextButton.setVisibility(View.GONE);
                depositAccountCryptoActivity.durationLayout.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.loadingBar.setVisibility(View.GONE);
                depositAccountCryptoActivity.stepView.setVisibility(View.GONE);
                // The third argument is a duration in milliseconds, so the snackbar stays for 60
                // seconds unless it is dismissed.
                Snackbar snackbar = Snackbar.make(depositAccountCryptoActivity.rootView, "Failed to check current deposit details", 60000);
                // The Retry dispatcher gets this handler and id 6, while mode 2 uses 10 and mode 3
                // uses 15, so each screen's retry is routed separately.
                snackbar.setAction("Retry", new ClickDispatcher(this, 6));
                snackbar.show();
                return;
            }
            // Same steps as mode 1 but on the card deposit screen's own views, with the status
            // shown through statusLayout and the summary hidden.
            case 2: {
                DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) target;
                depositCardCryptoActivity.statusIcon.setImageResource(2131230861);
                depositCardCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                depositCardCryptoActivity.statusTitle.setText("Deposits Unavailable");
                depositCardCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.statusCard.setBackgroundResource(2131230846);
                depositCardCryptoActivity.summaryLayout.setVisibility(View.GONE);
                depositCardCryptoActivity.amountNextButton.setVisibility(View.GONE);
                depositCardCryptoActivity.durationLayout.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.loadingBar.setVisibility(View.GONE);
                depositCardCryptoActivity.stepView.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(depositCardCryptoActivity.rootView, "Failed to check current deposit details", 60000);
                snackbar.setAction("Retry", new ClickDispatcher(this, 10));
                snackbar.show();
                return;
            }
            case 3: {
                PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity) target;
                // Confirming stays disabled because the fee that PaymentClickListener checks could
                // not be loaded.
                pendingPaymentActivity.confirmButton.setEnabled(false);
                Snackbar snackbar = Snackbar.make(pendingPaymentActivity.rootView, "Failed to check card fee details", 60000);
                snackbar.setAction("Retry", new ClickDispatcher(this, 15));
                snackbar.show();
                return;
            }
            default:
                // Failures of any other exception type in a default mode are ignored with no
                // retry.
                if (exc instanceof T3.k_2) {
                    I2.a_2 logger = f4.h.f;
                    logger.c("Failure to refresh token; scheduling refresh after failure");
                    f4.h refresher = (f4.h) ((E.j_2) target).c;
                    int i = (int) refresher.b;
                    // Double the delay up to 960 seconds; any other value restarts at 30
                    refresher.b = (i == 30 || i == 60 || i == 120 || i == 240 || i == 480) ? refresher.b * 2 : i != 960 ? 30L : 960L;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The delay is counted in seconds, so it is multiplied by 1000 both for this
                    // absolute time in milliseconds and for postDelayed below. Example: a delay of
                    // 120 gives now + 120000 ms.
                    refresher.a = currentTimeMillis + (refresher.b * 1000);
                    logger.c(B.g_2.d("Scheduling refresh for ", refresher.a));
                    refresher.d.postDelayed(refresher.e, refresher.b * 1000);
                    return;
                }
                return;
        }
    }
}
