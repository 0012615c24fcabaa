// Stand-in for a merged library holder (settings holder, action builder, flow source) (library internals, compile-only).
package com.bumptech.glide.manager;

public class j_2 {

    public Object b;

    public Object c;

    public j_2(int kind, boolean flag) {
    }

    public Object t(Object collector, continuation.Continuation continuation) {
        return null;
    }
}
