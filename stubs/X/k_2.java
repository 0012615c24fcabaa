// Stand-in for AndroidX ArrayMap (minified X.k_2): a map whose field c is its size.
package X;

import java.util.HashMap;
import java.util.Map;

public class k_2<K, V> extends HashMap<K, V> {
    /** The number of entries. */
    public int c;

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        c = size();
        return previous;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        super.putAll(map);
        c = size();
    }

    @Override
    public V remove(Object key) {
        V previous = super.remove(key);
        c = size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        c = 0;
    }
}
