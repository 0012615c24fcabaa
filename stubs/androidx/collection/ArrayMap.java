// Stand-in for AndroidX ArrayMap: a plain HashMap here.
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
