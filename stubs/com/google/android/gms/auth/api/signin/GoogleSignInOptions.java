// Stand-in for Google Sign-In's GoogleSignInOptions (the fields and defaults that the login screen copies).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;

public class GoogleSignInOptions {
    /** Scopes.EMAIL. */
    public static final Scope X = new Scope("email");
    /** Scopes.OPEN_ID. */
    public static final Scope Y = new Scope("openid");
    /** Scopes.GAMES_LITE. */
    public static final Scope Z = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Scopes.GAMES. */
    public static final Scope a0 = new Scope("https://www.googleapis.com/auth/games");
    /** The user's id (openid) and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = defaultSignIn();

    /** Requested scopes. */
    public final ArrayList<Scope> b;
    public final Account c;
    /** Server auth code requested. */
    public final boolean e;
    /** Force code for refresh token. */
    public final boolean f;
    /** Server client id. */
    public final String S;
    /** Hosted domain. */
    public final String T;
    /** Extensions. */
    public final HashMap U;
    /** Log session id. */
    public final String V;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap extensions, String logSessionId) {
        this.b = scopes;
        this.c = account;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.S = serverClientId;
        this.T = hostedDomain;
        this.U = extensions;
        this.V = logSessionId;
    }

    private static GoogleSignInOptions defaultSignIn() {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(Y);
        scopes.add(new Scope("profile"));
        return new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap(), null);
    }

    /** A modifiable copy of an extensions map. */
    public static HashMap k(HashMap extensions) {
        return extensions == null ? new HashMap() : new HashMap(extensions);
    }
}
