// Stand-in for Glide's ModelLoaderFactory (library internals, compile-only).
package loader;

public interface SearchTextWatcher {

    ModelLoader build(ModelLoaderRegistry registry);
}
