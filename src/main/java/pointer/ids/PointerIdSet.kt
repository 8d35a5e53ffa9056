/*
 * Stores pointer ids as a growable set of longs in insertion order, backed by a LongArray whose
 * first count slots are live. add appends only ids that are not already present. remove shifts
 * later ids down to close the gap. clear just resets count and leaves the array contents in place.
 */
package pointer.ids

import androidx.compose.ui.input.pointer.PointerId
import kotlin.math.max

/**
 * 保存指针 id 的可扩容数组。
 */
internal class PointerIdSet {
    private var ids = LongArray(2)
    var count = 0
        private set

    fun remove(id: PointerId): Boolean {
        return removeId(id.value)
    }

    fun add(id: PointerId): Boolean {
        return addIfAbsent(id.value)
    }

    fun clear() {
        count = 0
    }

    fun getAt(index: Int): PointerId {
        return PointerId(ids[index])
    }

    fun isEmpty(): Boolean {
        return count == 0
    }

    fun addIfAbsent(id: Long): Boolean {
        if (!contains(id)) {
            put(count, id)
            return true
        }
        return false
    }

    fun put(index: Int, id: Long) {
        // For example, a 2-slot array written at index 2 grows to max(3, 4) = 4 slots.
        if (index >= ids.size) {
            // 容量不足时至少翻倍扩容
            ids = ids.copyOf(max(index + 1, ids.size * 2))
        }
        ids[index] = id
        if (index >= count) {
            count = (index + 1)
        }
    }

    fun removeId(id: Long): Boolean {
        for (i in 0 until count) {
            if (id == getAt(i).value) {
                removeAt(i)
                return true
            }
        }
        return false
    }

    fun removeAt(index: Int): Boolean {
        if (index < count) {
            // Shifting keeps the remaining ids in order, so removing index 0 from [a, b, c] leaves
            // [b, c].
            for (i in index until count - 1) {
                ids[i] = ids[i + 1]
            }
            count--
            return true
        }
        return false
    }

    fun contains(id: Long): Boolean {
        for (i in 0 until count) {
            if (ids[i] == id) {
                return true
            }
        }
        return false
    }
}
