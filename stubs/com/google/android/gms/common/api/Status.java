// Stand-in for Google Play services' Status (a result code; 0 and below mean success).
package com.google.android.gms.common.api;

public class Status {
    public static final Status RESULT_SUCCESS = new Status(0);
    /** The fallback when a sign-in result carries no status. */
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public final boolean isSuccess() {
        return code <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + code + "}";
    }
}
