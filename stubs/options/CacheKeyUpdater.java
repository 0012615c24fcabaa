// Stand-in for Glide's Option.CacheKeyUpdater (library internals, compile-only).
package options;

import java.security.MessageDigest;

public interface CacheKeyUpdater {

    void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
