package app.task

import com.teltador.baseutil.thread.excutor.task.NGRunnableEnum

/** A task with a name for logs, run on the thread its type names. */
abstract class NamedTask(val name: String, type: NGRunnableEnum) : NGRunnable(type)
