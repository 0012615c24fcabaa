// Stand-in for Glide's ModelLoader (library internals, compile-only).
package loader;

public interface ModelLoader {
}
