// Stand-in for Firebase A/B Testing's component registrar (library internal, compile-only).
package com.google.firebase.abt.component;

import di.DependencyContainer;

public class AbtRegistrar {
    public static Object a(DependencyContainer container) {
        return null;
    }
}
