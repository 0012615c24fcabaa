// Stand-in for Firebase Storage's StorageTask: a Task of an upload's snapshot (UploadTask extends it).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/**
 * Listeners are added through Task's methods. b is the success-listener queue, which the
 * library internals reach directly; field a is the lock they take.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {

    public final Object a = new Object();
    public final l_2 b = new l_2(this);

    StorageTask() {
    }
}
