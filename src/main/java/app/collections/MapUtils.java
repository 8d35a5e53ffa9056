/*
 * Looks up a key, returning the default when the map is null or holds no non-null value for it.
 */
package app.collections;

import java.util.Map;

public final class MapUtils {
    public static final <K, V> V getOrDefaultValue(Map<K, ? extends V> map, K key, V defaultValue) {
        V value;
        return (map == null || (value = map.get(key)) == null) ? defaultValue : value;
    }
}
