// Stand-in for Glide's UriLoader LocalUriFetcherFactory (library internals, compile-only).
package loader;

import android.net.Uri;

public interface UriFetcherFactory {

    com.bumptech.glide.load.data.e buildFetcher(Uri uri);
}
