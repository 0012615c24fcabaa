package httpclient;

import app.topup.TopupCallback;

/**
 * Holds the callback of one message request. DelegatingAdapter's default okhttp branch hands
 * listener to KindDispatchRunnable 11 (response) or 12 (network error).
 */
public final class RequestHandle {
    public final TopupCallback listener;

    public RequestHandle(TopupCallback listener) {
        this.listener = listener;
    }
}
