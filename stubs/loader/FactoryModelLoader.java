// Stand-in for Glide's UriLoader (library internals, compile-only).
package loader;

public class FactoryModelLoader implements ModelLoader {

    public FactoryModelLoader(UriFetcherFactory factory) {
    }
}
