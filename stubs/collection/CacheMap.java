// Stand-in for the image-loading library's array map behind ConverterCache (a plain HashMap here).
package collection;

import java.util.HashMap;

public class CacheMap extends HashMap {
    public CacheMap(int capacity, int flags) {
        super(capacity);
    }
}
