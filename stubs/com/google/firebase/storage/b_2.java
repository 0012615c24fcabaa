// Stand-in for Firebase Storage's FirebaseStorage (minified name; holds the behaviour, FirebaseStorage extends it).
package com.google.firebase.storage;

/**
 * Uploads are kept as files under the app's files dir, in "firebase-storage/<path>"; a download
 * URL is the file:// URL of that file, which the image loader stand-in loads back.
 */
public class b_2 {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    protected b_2() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public static FirebaseStorage a() {
        return getInstance();
    }

    /** The root reference. */
    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference c() {
        return getReference();
    }
}
