// Stand-in for Firebase Storage's StorageReference (the real name; every reference made is one of these).
package com.google.firebase.storage;

public class StorageReference extends e {

    StorageReference(String path) {
        super(path);
    }
}
