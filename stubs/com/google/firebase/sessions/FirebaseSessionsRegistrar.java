// Stand-in for Firebase Sessions' component registrar (library internal, compile-only).
package com.google.firebase.sessions;

import di.DependencyContainer;

public class FirebaseSessionsRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }

    public static Object b(DependencyContainer container) {
        return null;
    }
}
