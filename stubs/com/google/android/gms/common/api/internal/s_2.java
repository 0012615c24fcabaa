// Stand-in for Google Play services' RemoteCall (minified s_2; library internal, compile-only).
package com.google.android.gms.common.api.internal;

public interface s_2 {
    void accept(Object client, Object result);
}
