// Stand-in for Firebase In-App Messaging Display's component registrar (library internal, compile-only).
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, s.g0_2 container) {
        return null;
    }
}
