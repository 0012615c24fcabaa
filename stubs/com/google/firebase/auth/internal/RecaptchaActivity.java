// Stand-in for Firebase Auth's RecaptchaActivity (its static logger) (library internals, compile-only).
package com.google.firebase.auth.internal;

import app.auth.AuthLogger;

public class RecaptchaActivity {

    public static AuthLogger l0;
}
