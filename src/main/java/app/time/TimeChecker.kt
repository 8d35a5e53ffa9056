package app.time

/** Whether a file time falls within the last day (crash logs older than that are not sent). */
object TimeChecker {
    private const val DAY = 24 * 60 * 60 * 1000L

    fun isRecent(time: Long): Boolean = System.currentTimeMillis() - time in 0..DAY
}
