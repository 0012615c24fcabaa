// Stand-in for Firebase Storage's StorageTask (minified name; holds the behaviour, UploadTask extends it).
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * A Task of the upload's snapshot. b is the success-listener queue the code adds to directly
 * (b.a(null, null, listener)); a(listener) and b(listener) add success and failure listeners.
 * Field a is the lock the library internals take.
 */
public class h extends Task<m_2> {

    public final Object a = new Object();
    public final l_2 b = new l_2(this);

    h() {
    }

    void finish(m_2 snapshot, Exception error) {
        complete(snapshot, error, false);
    }

    public h a(OnSuccessListener<? super m_2> listener) {
        addOnSuccessListener(listener);
        return this;
    }

    public h b(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }
}
