// Stand-in for Install Referrer's client: connects at once and answers OK; the referrer is empty unless a test set one.
package installreferrer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ReferrerClient {
    /** OK. */
    private static final int OK = 0;
    /** CONNECTED. */
    private static final int CONNECTED = 2;

    private static String testReferrer;

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    public Context context;
    /** The bound store service connection; null: there is no store service to bind. */
    public Object connection;
    public Object service;

    /** Test hook: the install referrer that the next connections report (null for none). */
    public static void setTestReferrer(String referrer) {
        testReferrer = referrer;
    }

    /** startConnection: reports OK to the listener on the main looper. */
    public void runWith(ReferrerStateListener listener) {
        state = CONNECTED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onReferrerSetupFinished(OK));
    }

    /** getInstallReferrer. */
    public ReferrerDetails getInstallReferrer() {
        if (state != CONNECTED) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        if (testReferrer != null) {
            bundle.putString("install_referrer", testReferrer);
        }
        return new ReferrerDetails(bundle);
    }
}
