// Stand-in for Firebase Auth's GoogleAuthProvider: makes the credential of a Google account's tokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /** The access token is not kept: signing in reads only the id token. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
