/*
 * Key-value store over an access-ordered LinkedHashMap, so get and set move an entry to the most
 * recently used end and entries iterates least recent first.
 */
package app.util

class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {

    // Access order: the least recently used entry comes first.
    val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    operator fun get(key: K): V? {
        return map[key]
    }

    operator fun set(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun entries() = map.entries
}
