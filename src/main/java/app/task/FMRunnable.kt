/*
 * Holds an optional Runnable together with an integer task id.
 */
package app.task

data class FMRunnable(
    var task: Runnable? = null,
    var taskId: Int = 0
)
