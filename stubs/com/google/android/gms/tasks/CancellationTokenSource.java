// Stand-in for Play services' CancellationTokenSource (nothing here listens for the cancel).
package com.google.android.gms.tasks;

public class CancellationTokenSource {

    public void cancel() {
    }
}
