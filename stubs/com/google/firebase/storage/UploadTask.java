// Stand-in for Firebase Storage's UploadTask: an upload, complete when putFile returns; TaskSnapshot is what it reports.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask() {
    }

    void finish(TaskSnapshot snapshot, Exception error) {
        complete(snapshot, error, false);
    }

    /** What a finished upload reports. */
    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
