// Stand-in for Lottie's NetworkCache (library internals, compile-only).
package app.adapter;

import java.io.File;
import java.io.InputStream;

public class NetworkCache {

    public static String cacheFileName(String url, FileExtension extension, boolean temp) {
        return null;
    }

    public File writeTempCacheFile(String url, InputStream stream, FileExtension extension) {
        return null;
    }

    public File cacheDir() {
        return null;
    }
}
