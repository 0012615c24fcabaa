// Stand-in for Play services' FIDO2 client (library internals, compile-only).
package com.google.android.gms.internal.fido;

public class zzp extends com.google.android.gms.common.internal.f_2 {
}
