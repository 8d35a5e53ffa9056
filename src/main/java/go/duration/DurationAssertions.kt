/*
 * Reports whether Java assertions are enabled for the Duration class.
 */
package go.duration

internal object DurationAssertions {
    fun isEnabled(): Boolean = Duration::class.java.desiredAssertionStatus()
}
