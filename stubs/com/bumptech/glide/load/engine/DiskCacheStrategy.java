// Stand-in for Glide's DiskCacheStrategy; only the constant used.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy c = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
