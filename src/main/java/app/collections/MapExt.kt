package app.collections

/**
 * The value for key, or defaultValue when the map is null or holds no non-null value for it.
 */
fun <K, V> Map<K, V>?.getOrDefaultValue(key: K, defaultValue: V): V =
    MapUtils.getOrDefaultValue(this, key, defaultValue)
