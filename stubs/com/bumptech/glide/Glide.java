// Stand-in for Glide under its real name; the work is in com.bumptech.glide.b_2 and j_2.
package com.bumptech.glide;

import android.content.Context;

public class Glide extends b_2 {

    private Glide(Context context) {
        super(context);
    }

    public static b_2 with(Context context) {
        return d(context);
    }
}
