package app.task

import com.teltador.baseutil.thread.excutor.task.NGRunnableEnum

/** A task tagged with the kind of thread it belongs on. */
abstract class NGRunnable(val type: NGRunnableEnum) : Runnable
