// Stand-in for Firebase Firestore's FieldPath (the field name is kept in F4.l_2).
package com.google.firebase.firestore;

import F4.l_2;

public class FieldPath extends l_2 {

    private FieldPath(String name) {
        super(name);
    }

    public static FieldPath of(String name) {
        return new FieldPath(name);
    }
}
