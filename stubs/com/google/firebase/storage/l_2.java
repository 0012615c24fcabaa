// Stand-in for Firebase Storage's task listener queue (minified name): a(activity, executor, listener) adds a success listener.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** d is the task; a and c are library internals that only compile. */
public class l_2 {

    public final ArrayList<Object> a = new ArrayList<>();
    public final ConcurrentLinkedQueue<Object> c = new ConcurrentLinkedQueue<>();
    public final h d;

    l_2(h task) {
        this.d = task;
    }

    public void a(Activity activity, Executor executor, OnSuccessListener<? super m_2> listener) {
        d.addOnSuccessListener(listener);
    }
}
