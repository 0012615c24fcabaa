// Stand-in for Google Play services' Preconditions (minified K_2), plus ApiExceptionUtil.fromStatus as k.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class K_2 {
    private K_2() {
    }

    /** checkNotNull. */
    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** checkNotEmpty. */
    public static String d(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** checkArgument. */
    public static void a(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** ApiExceptionUtil.fromStatus. */
    public static ApiException k(Status status) {
        return new ApiException(status);
    }
}
