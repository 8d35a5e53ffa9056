package log

/** Marker written to the log when a request body can't be read. */
object LogMarker {
    override fun toString(): String = "LogMarker"
}
