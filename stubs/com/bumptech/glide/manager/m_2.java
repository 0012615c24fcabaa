// Stand-in for a Glide manager interface (library internals, compile-only).
package com.bumptech.glide.manager;

public interface m_2 {
}
