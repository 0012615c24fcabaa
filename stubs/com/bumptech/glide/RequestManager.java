// Stand-in for Glide's RequestManager: starts image requests for a context.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** An http(s), file or content URL, or an absolute file path. */
    public RequestBuilder load(String url) {
        return new RequestBuilder(context).load(url);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(context).load(uri);
    }
}
