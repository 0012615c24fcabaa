// Stand-in for Glide's RequestManagerRetriever: hands out the request manager for a screen.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {

    /** Requests whose results are dropped once the activity is destroyed. */
    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }
}
