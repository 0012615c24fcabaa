// Stand-in for Glide's Glide/RequestManager (minified com.bumptech.glide.b_2): starts image requests for a context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

public class b_2 {
    final Context context;

    protected b_2(Context context) {
        this.context = context;
    }

    /** getRetriever: requests made through it are not tied to a screen until c(activity). */
    public static b_2 b(Context context) {
        return new b_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** get(activity): requests whose results are dropped once the activity is destroyed. */
    public b_2 c(Activity activity) {
        return new b_2(activity);
    }

    /** with(context) */
    public static b_2 d(Context context) {
        return new b_2(context);
    }

    /** load(String): an http(s), file or content URL, or an absolute file path. */
    public j_2 n(String url) {
        return new RequestBuilder(context).n(url);
    }

    /** load(Uri) */
    public j_2 m(Uri uri) {
        return new RequestBuilder(context).m(uri);
    }

    public j_2 load(String url) {
        return n(url);
    }
}
