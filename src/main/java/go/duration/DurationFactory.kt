/*
 * Builds encoded durations: amounts that fit the nanosecond range in the given unit become
 * nanoseconds, and larger ones become milliseconds clamped to ±MAX_MILLIS.
 */
package go.duration

import go.duration.Duration.Factory.requireValid
import go.duration.TimeUnitConverter.convertDurationUnit
import go.duration.TimeUnitConverter.convertDurationUnitChecked
import kotlin.time.DurationUnit

internal object DurationFactory {
    inline fun fromMillis(millis: Long): Long = ofMillis(millis)
    fun ofMillis(millis: Long): Long = ((millis shl 1) + 1).requireValid()
    fun ofNanos(nanos: Long): Long = (nanos shl 1).requireValid()
    fun toDuration(value: Long, unit: DurationUnit): Long {
        val maxNsInUnit = MAX_NANOS.convertDurationUnitChecked(DurationUnit.NANOSECONDS, unit)
        // For example, 3 SECONDS fits, giving ofNanos(3_000_000_000), encoded as 6_000_000_000; a
        // value beyond maxNsInUnit goes to the millisecond branch.
        if (value in (-maxNsInUnit..maxNsInUnit)) {
            return ofNanos(nanos = value.convertDurationUnitChecked(unit, DurationUnit.NANOSECONDS))
        }
        return ofMillis(millis = value
            .convertDurationUnit(unit, DurationUnit.MILLISECONDS)
            .coerceIn(-MAX_MILLIS, MAX_MILLIS)
        )
    }

}
