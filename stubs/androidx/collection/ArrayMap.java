// Stand-in for AndroidX ArrayMap: a map whose field mSize is its size.
package androidx.collection;

import java.util.HashMap;
import java.util.Map;

public class ArrayMap<K, V> extends HashMap<K, V> {
    /** The number of entries. */
    public int mSize;

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        mSize = size();
        return previous;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        super.putAll(map);
        mSize = size();
    }

    @Override
    public V remove(Object key) {
        V previous = super.remove(key);
        mSize = size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        mSize = 0;
    }
}
