// Stand-in for statics merged under com.bumptech.glide.d_2: CameraX's main-thread executor and FCM's preferences.
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.exec.TaskExecutor;

public final class d_2 {
    private static TaskExecutor mainExecutor;

    private d_2() {
    }

    /** mainThreadExecutor. */
    public static synchronized TaskExecutor e() {
        if (mainExecutor == null) {
            mainExecutor = new TaskExecutor(new Handler(Looper.getMainLooper()));
        }
        return mainExecutor;
    }

    /** FCM's shared preferences. */
    public static SharedPreferences h(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
