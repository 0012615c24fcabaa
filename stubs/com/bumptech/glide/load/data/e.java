// Stand-in for Glide's DataFetcher (library internals, compile-only).
package com.bumptech.glide.load.data;

public interface e {
}
