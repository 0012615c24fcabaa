// Stand-in for Firebase Firestore's Source (every source reads the in-process store).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
