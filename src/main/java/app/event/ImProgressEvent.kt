/*
 * Event carrying progress for one IM id as a float ratio.
 */
package app.event

class ImProgressEvent(
    val imId: String,
    val ratio: Float,
)
