// Stand-in for CallbackToFutureAdapter.getFuture, under the merged name com.bumptech.glide.c_2.
package com.bumptech.glide;

import app.concurrent.CompleterFuture;
import app.futures.ChainedFuture;

public final class c_2 {
    private c_2() {
    }

    /** getFuture: a new future, and a completer for it handed to the resolver. */
    public static app.pending.PendingFuture t(Y.i resolver) {
        ChainedFuture future = new ChainedFuture();
        CompleterFuture completer = new CompleterFuture(future);
        try {
            resolver.n(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
