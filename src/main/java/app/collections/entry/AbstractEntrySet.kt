/*
 * Makes a mutable entry set's contains and remove final, and routes both to abstract methods that
 * subclasses implement.
 */
package app.collections.entry

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
