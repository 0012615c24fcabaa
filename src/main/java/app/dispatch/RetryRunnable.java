package app.dispatch;

import android.view.View;

import app.network.MessageSender;
import app.topup.TopupCallback;

/**
 * Sends a card top-up message again with the same text and callback (posted by
 * TopupRetryCallback after a failed send).
 */
public final class RetryRunnable implements Runnable {
    public final TopupCallback callback;
    public final StringBuilder message;

    public RetryRunnable(TopupCallback callback, StringBuilder message, View rootView) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        MessageSender.send(message.toString(), callback);
    }
}
