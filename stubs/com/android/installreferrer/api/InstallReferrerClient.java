// Stand-in for Install Referrer's InstallReferrerClient: connects at once and answers OK; the referrer is empty unless a test set one.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    /** OK. */
    private static final int OK = 0;
    /** CONNECTED. */
    private static final int CONNECTED = 2;

    private static String testReferrer;

    /** The merged-class kind that the splash screen sets (0: the referrer client); nothing reads it. */
    public int kind;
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

    /** Reports OK to the listener on the main looper. */
    public void startConnection(InstallReferrerStateListener listener) {
        state = CONNECTED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onReferrerSetupFinished(OK));
    }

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
