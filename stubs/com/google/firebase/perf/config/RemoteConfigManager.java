// Stand-in for Firebase Performance's RemoteConfigManager (library internal, compile-only).
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Exception error) {
    }

    public static void b(RemoteConfigManager manager, Boolean activated) {
    }
}
