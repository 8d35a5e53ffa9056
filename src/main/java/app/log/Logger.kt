/*
 * Gives one shared entry point for logging. Each method returns at once when LogRouter.isEnabled
 * is false; otherwise it hands the call to LogRouter.sink, and a null sink drops the message.
 */
package app.log

object Logger {

    fun info(tag: String, msg: String) {
        if (!LogRouter.isEnabled) return
        LogRouter.sink?.info(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        if (!LogRouter.isEnabled) return
        LogRouter.sink?.warn(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        if (!LogRouter.isEnabled) return
        LogRouter.sink?.debug(tag, msg)
    }

    fun error(tag: String, msg: String) {
        if (!LogRouter.isEnabled) return
        LogRouter.sink?.error(tag, msg)
    }

    fun error(tag: String, msg: String, error: Throwable) {
        if (!LogRouter.isEnabled) return
        LogRouter.sink?.error(tag, msg, error)
    }
}
