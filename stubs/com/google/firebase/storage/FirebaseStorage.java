// Stand-in for Firebase Storage's FirebaseStorage: the bucket, kept as files under the app's files dir.
package com.google.firebase.storage;

/**
 * Uploads are kept as files under the app's files dir, in "firebase-storage/<path>"; a download
 * URL is the file:// URL of that file, which the image loader stand-in loads back.
 */
public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
