// Stand-in for Glide's LifecycleListener (library internals, compile-only).
package com.bumptech.glide.manager;

public interface h {

    void j();
}
