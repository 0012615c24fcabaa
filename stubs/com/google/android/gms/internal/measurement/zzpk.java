// Stand-in for Play services measurement's phenotype flags (library internals, compile-only).
package com.google.android.gms.internal.measurement;

public class zzpk {

    public static boolean zzb() {
        return false;
    }

    public static boolean zzc() {
        return false;
    }
}
