/*
 * Packs a duration into one Long: the low bit picks the unit (0 for nanoseconds, 1 for
 * milliseconds), and the rest, read by shifting right once, holds the amount.
 */
package go.duration

internal const val MAX_NANOS: Long = 4_611_686_018_426_999_999L
internal const val MAX_MILLIS: Long = 4_611_686_018_427_387_903L
internal const val NANOS_IN_MILLIS: Long = 1_000_000L

internal class Duration {
    companion object Factory {
        /**
         * ZERO is a nanosecond value, while INFINITE and NEG_INFINITE are the millisecond
         * extremes.
         */
        val ZERO: Long = 0L.requireValid()
        val INFINITE: Long = DurationFactory.fromMillis(MAX_MILLIS)
        val NEG_INFINITE: Long = DurationFactory.fromMillis(-MAX_MILLIS)
        inline fun getRawValue(value: Long): Long = value shr 1

        // Checks the encoded value only while duration assertions are enabled and returns it unchanged
        fun Long.requireValid(): Long {
            if (DurationAssertions.isEnabled()) {
                if (isInNanoseconds()) {
                    if (getRawValue(this) !in -MAX_NANOS..<MAX_NANOS + 1) {
                        throw AssertionError("${getRawValue(this)} ns is out of nanoseconds range")
                    }
                } else {
                    if (getRawValue(this) !in -MAX_MILLIS..<MAX_MILLIS + 1) {
                        throw AssertionError("${getRawValue(this)} ms is out of milliseconds range")
                    }
                    // A millisecond amount small enough to fit the nanosecond range counts as
                    // denormalized, because it should have been stored as nanoseconds; for
                    // example, 5 ms encoded as 11 fails here.
                    if (getRawValue(this) in -MAX_NANOS / NANOS_IN_MILLIS..<MAX_NANOS / NANOS_IN_MILLIS + 1) {
                        throw AssertionError("${getRawValue(this)} ms is denormalized")
                    }
                }
            }
            return this
        }

        /**
         * toInt keeps the low bit, so 11 (5 ms) reads as milliseconds and 10 (5 ns) reads as
         * nanoseconds.
         */
        inline fun Long.isInNanoseconds(): Boolean = (this.toInt() and 0b1) == 0
    }
}
