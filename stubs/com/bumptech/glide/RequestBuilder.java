// Stand-in for Glide's RequestBuilder under its real name; the work is in com.bumptech.glide.j_2.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

/** Every request is made as this type, so it casts to both names. */
public class RequestBuilder extends j_2 {

    RequestBuilder(Context context) {
        super(context);
    }

    public void into(ImageView view) {
        B(view);
    }
}
