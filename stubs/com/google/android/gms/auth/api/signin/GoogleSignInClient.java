// Stand-in for Google Sign-In's GoogleSignInClient: holds the options the sign-in intent is built from.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    /**
     * The sign-in implementation, numbered from 1. With no Play services here there is nothing to
     * probe, so it is always 4: the plain sign-in intent, whose result a run or test supplies.
     */
    public int c() {
        return 4;
    }
}
