// Stand-in for Google Play services' BaseGmsClient (minified f_2; library internal, compile-only).
package com.google.android.gms.common.internal;

public class f_2 {
    public Object getService() {
        return null;
    }
}
