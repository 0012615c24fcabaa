// Stand-in for Firebase Storage's FirebaseStorage (the real name; the instance is one of these).
package com.google.firebase.storage;

public class FirebaseStorage extends b_2 {

    FirebaseStorage() {
    }
}
