// Stand-in for Firebase Storage's UploadTask (the real name; every upload is one of these).
package com.google.firebase.storage;

public class UploadTask extends h {

    UploadTask() {
    }
}
