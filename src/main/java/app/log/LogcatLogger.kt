/*
 * Passes each log level to the matching android.util.Log call with the same tag and message. The
 * Throwable overload also passes the error, so Logcat prints its stack trace.
 */
package app.log

import android.util.Log

internal class LogcatLogger : LogSink {

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun error(tag: String, msg: String, error: Throwable) {
        Log.e(tag, msg, error)
    }
}
