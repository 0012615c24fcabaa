// Stand-in for Firebase Auth's AuthCredential: a Google credential, made by GoogleAuthProvider.getCredential.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
