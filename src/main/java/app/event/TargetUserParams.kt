/*
 * Pairs a target uid and IM id, both with defaults.
 */
package app.event

class TargetUserParams(
    val uid: Long = 0,
    val targetImid: String = "",
)
