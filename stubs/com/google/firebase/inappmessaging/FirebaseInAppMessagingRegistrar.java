// Stand-in for Firebase In-App Messaging's component registrar (library internal, compile-only).
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, s.g0_2 container) {
        return null;
    }
}
