// Stand-in for Lottie's LottieCompositionFactory (library internals, compile-only).
package lottie;

import android.content.Context;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class CompositionFactory {

    public static CompositionResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return null;
    }

    public static CompositionResult fromJsonStream(InputStream stream, String cacheKey) {
        return null;
    }
}
