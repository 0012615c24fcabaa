// Stand-in for Firestore's component registrar (library internal, compile-only).
package com.google.firebase.firestore;

import di.DependencyContainer;

public class FirestoreRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
