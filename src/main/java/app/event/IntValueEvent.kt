/*
 * Event wrapping one integer; the empty companion can host extensions.
 */
package app.event

class IntValueEvent(
    val value: Int,
) {
    companion object
}
