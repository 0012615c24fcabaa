// Stand-in for Play services' parcel helper (library internals, compile-only).
package com.google.android.gms.internal.base;

import android.os.Parcel;

public class zac {

    public static void zac(Parcel parcel, Object value) {
    }
}
