package app.log

/** Where Logger's lines go. */
interface LogSink {
    fun info(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun error(tag: String, msg: String)
    fun error(tag: String, msg: String, error: Throwable)
}

/** Logger's switch and sink; logcat by default. */
object LogRouter {
    @JvmStatic var isEnabled: Boolean = true
    @JvmStatic var sink: LogSink? = LogcatLogger()
}
