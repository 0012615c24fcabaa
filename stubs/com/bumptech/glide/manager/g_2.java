// Stand-in for Glide's Lifecycle (library internals, compile-only).
package com.bumptech.glide.manager;

public interface g_2 {

    void h(h listener);

    void i(h listener);
}
