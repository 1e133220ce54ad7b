// Stand-in for AndroidX's SafeIterableMap: j puts only when the key is absent and returns the previous value.
package l;

import java.util.HashMap;

public class b_2<K, V> extends HashMap<K, V> {
    public V j(K key, V value) {
        return putIfAbsent(key, value);
    }
}
