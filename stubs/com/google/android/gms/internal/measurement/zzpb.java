// Stand-in for Play services measurement's phenotype flags (library internals, compile-only).
package com.google.android.gms.internal.measurement;

public class zzpb {

    public static long zzj() {
        return 0L;
    }

    public static long zzL() {
        return 0L;
    }

    public static long zzu() {
        return 0L;
    }

    public static long zzn() {
        return 0L;
    }

    public static long zzK() {
        return 0L;
    }

    public static boolean zzag() {
        return false;
    }

    public static boolean zzao() {
        return false;
    }

    public static boolean zzan() {
        return false;
    }

    public static boolean zzai() {
        return false;
    }

    public static boolean zzau() {
        return false;
    }
}
