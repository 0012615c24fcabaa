// Stand-in for Google Play services' ApiException (a failed call, described by its Status).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) {
        super(String.valueOf(status));
    }
}
