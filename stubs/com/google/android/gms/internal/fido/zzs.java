// Stand-in for Play services' FIDO2 service interface (library internals, compile-only).
package com.google.android.gms.internal.fido;

import fido2.ReceiptSentCallback;
import fidoclient.TaskResultCallback;

public interface zzs {

    void zzc(TaskResultCallback callback, ReceiptSentCallback options);
}
