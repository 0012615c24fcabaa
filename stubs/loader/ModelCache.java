// Stand-in for Glide's ModelCache (library internals, compile-only).
package loader;

public class ModelCache {

    public ModelCache(long size) {
    }
}
