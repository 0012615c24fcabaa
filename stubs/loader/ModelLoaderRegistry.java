// Stand-in for Glide's MultiModelLoaderFactory (library internals, compile-only).
package loader;

public class ModelLoaderRegistry {
}
