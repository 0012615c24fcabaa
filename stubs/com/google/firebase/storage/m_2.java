// Stand-in for Firebase Storage's UploadTask.TaskSnapshot (minified name): what a finished upload reports.
package com.google.firebase.storage;

public class m_2 {

    m_2() {
    }
}
