/*
 * Converts a Long between DurationUnits via TimeUnit.convert, which truncates toward zero and
 * saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow.
 */
package go.duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal object TimeUnitConverter {
    fun Long.convertDurationUnit(sourceUnit: DurationUnit, targetUnit: DurationUnit) = targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
    fun Long.convertDurationUnitChecked(sourceUnit: DurationUnit, targetUnit: DurationUnit) = targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
}
