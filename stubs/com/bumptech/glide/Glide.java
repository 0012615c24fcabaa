// Stand-in for Glide: starts image requests for a context.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Objects;

public final class Glide {

    private Glide() {
    }

    /** Requests made through the retriever are tied to a screen by get(activity). */
    public static RequestManagerRetriever getRetriever(Context context) {
        Objects.requireNonNull(context, "context");
        return new RequestManagerRetriever();
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
