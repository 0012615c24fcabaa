// Stand-in for Google Play services' ApiExceptionUtil: the ApiException of a failed Status.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
    private ApiExceptionUtil() {
    }

    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
