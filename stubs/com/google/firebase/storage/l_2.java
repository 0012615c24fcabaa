// Stand-in for Firebase Storage's task listener queue (minified name; library internal, compile-only).
package com.google.firebase.storage;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/** d is the task; a and c are library internals that only compile. */
public class l_2 {

    public final ArrayList<Object> a = new ArrayList<>();
    public final ConcurrentLinkedQueue<Object> c = new ConcurrentLinkedQueue<>();
    public final StorageTask<?> d;

    l_2(StorageTask<?> task) {
        this.d = task;
    }
}
