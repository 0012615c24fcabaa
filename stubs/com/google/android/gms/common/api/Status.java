// Stand-in for Google Play services' Status (a result code; 0 and below mean success).
package com.google.android.gms.common.api;

public class Status {
    /** RESULT_SUCCESS. */
    public static final Status e = new Status(0);
    /** RESULT_INTERNAL_ERROR: the fallback when a sign-in result carries no status. */
    public static final Status S = new Status(8);

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    /** isSuccess. */
    public final boolean f() {
        return code <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + "}";
    }
}
