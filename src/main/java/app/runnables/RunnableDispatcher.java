package app.runnables;

import app.callbacks.DepositFailureListener;
import app.callbacks.DepositStatusFailureListener;
import app.callbacks.FailureHandler;
import app.callbacks.RetryClickListener;
import app.callbacks.DepositCardCryptoRetryClickListener;
import app.callbacks.WithdrawRetryClickListener;
import app.callbacks.DepositAccountBirrRetryClickListener;
import app.callbacks.RetryDepositClickListener;
import app.callbacks.WithdrawCheckFailureListener;
import app.clicks.ClickDispatcher;

import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;

/**
 * The delayed second half of the deposit and withdraw screens' Retry actions: loads the screen's
 * settings again. The Retry action that posted it is source; the kind says which one it is:
 * - DepositAccountBirrActivity.loadDepositInfo: 12 (ClickDispatcher 4), 13 and 14
 *   (DepositAccountBirrRetryClickListener);
 * - DepositAccountCryptoActivity.loadCryptoSettings: 15 (ClickDispatcher 6), 16 and 17
 *   (RetryClickListener);
 * - DepositCardBirrActivity.loadBirrSettings: 18 (ClickDispatcher 8), 19 and 20
 *   (RetryDepositClickListener);
 * - DepositCardCryptoActivity.fetchDepositSettings: 21 (ClickDispatcher 10), 22 and 23
 *   (DepositCardCryptoRetryClickListener);
 * - WithdrawActivity.loadWithdrawSettings: 26 (ClickDispatcher 20), 27 and 28
 *   (WithdrawRetryClickListener).
 */
public class RunnableDispatcher implements Runnable {
    public final Object source;
    public final int kind;

    public RunnableDispatcher(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                ((DepositFailureListener) ((ClickDispatcher) source).target).activity.loadDepositInfo();
                break;
            case 13:
            case 14:
                ((DepositAccountBirrRetryClickListener) source).owner.activity.loadDepositInfo();
                break;
            case 15:
                ((DepositAccountCryptoActivity) ((FailureHandler) ((ClickDispatcher) source).target).target).loadCryptoSettings();
                break;
            case 16:
            case 17:
                ((DepositAccountCryptoActivity) ((RetryClickListener) source).callback.activity).loadCryptoSettings();
                break;
            case 18:
                ((DepositStatusFailureListener) ((ClickDispatcher) source).target).activity.loadBirrSettings();
                break;
            case 19:
            case 20:
                ((RetryDepositClickListener) source).callback.activity.loadBirrSettings();
                break;
            case 21:
                ((DepositCardCryptoActivity) ((FailureHandler) ((ClickDispatcher) source).target).target).fetchDepositSettings();
                break;
            case 22:
            case 23:
                ((DepositCardCryptoActivity) ((DepositCardCryptoRetryClickListener) source).owner.target).fetchDepositSettings();
                break;
            case 26:
                ((WithdrawCheckFailureListener) ((ClickDispatcher) source).target).activity.loadWithdrawSettings();
                break;
            default:
                ((WithdrawRetryClickListener) source).owner.activity.loadWithdrawSettings();
                break;
        }
    }
}
