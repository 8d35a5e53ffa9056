/*
 * Binary search over the first size elements of sorted primitive arrays, plus helpers that round
 * lengths up so their byte size is a power of two minus 12.
 */
package app.util

object ArrayUtils {
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            val cmp = midVal.compareTo(value)
            if (cmp < 0) {
                lo = mid + 1
            } else if (cmp > 0) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        // Not found returns the bitwise inverse of the insertion point, always negative; searching
        // 5 in [1,3,7] ends with lo 2 and returns -3.
        return (lo).inv()
    }

    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            val cmp = midVal.compareTo(value)
            if (cmp < 0) {
                lo = mid + 1
            } else if (cmp > 0) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return (lo).inv()
    }

    fun areEqual(a: Any?, b: Any?): Boolean {
        return a == b
    }

    // Smallest power of two minus 12 that holds size, or size itself when none fits.
    fun idealMallocSize(size: Int): Int {
        for (i in 4..31) {
            if (size <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
        }
        return size
    }

    fun idealIntArraySize(size: Int): Int {
        // Works in bytes: 10 ints is 40 bytes, rounded to 64 - 12 = 52, giving 13 slots.
        return idealMallocSize(size * 4) / 4
    }

    fun idealLongArraySize(size: Int): Int {
        return idealMallocSize(size * 8) / 8
    }

    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_OBJECTS = arrayOf<Any>()
}
