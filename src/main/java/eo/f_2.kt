package eo

/**
 * A range of values of type `Int`.
 */
class f_2(start: Int, endInclusive: Int) : d_2(start, endInclusive, 1), c_2<Int> {
    override fun l(): Int = g()
    override fun m(): Int = e()

    override fun isEmpty(): Boolean = e() > g()

    /**
     * Any two empty ranges are equal whatever their bounds, which matches their shared hash of -1.
     */
    override fun equals(other: Any?): Boolean =
        other is f_2 && (isEmpty() && other.isEmpty() ||
                e() == other.e() && g() == other.g())

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * e() + g())

    override fun toString(): String = "${e()}..${g()}"

    companion object {
        /** An empty range of values of type Int. */
        private val f: f_2 = f_2(1, 0)

        fun a(): f_2 = f
    }
}
