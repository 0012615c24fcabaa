package app.callbacks;

import app.topup.TopupCallback;

/**
 * A message callback that can be sent again: KindDispatchRunnable's resend kinds (0-3, 6, 9) take
 * one and hand it back to MessageSender with the same text.
 */
public interface ResponseCallback extends TopupCallback {
}
