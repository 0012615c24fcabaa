// Stand-in for FCM's shared preferences, under the merged name com.bumptech.glide.d_2.
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

public final class d_2 {

    private d_2() {
    }

    /** FCM's shared preferences. */
    public static SharedPreferences h(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
