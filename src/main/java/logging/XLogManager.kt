/*
 * Sends FMLog output to the Mars xlog appender. The object's init loads the native libraries once.
 * openAppender builds an async appender that writes under a "runtime" folder in the session's
 * cache folder, and then sets XLogWriter as the FMLog delegate. Until an open succeeds,
 * flushAppender and closeAppender only log and return, and openAppender returns at once after a
 * foreground load failure.
 */
package logging

import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.log.Logger
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import app.cache.CacheFolders
import app.session.ChatSession
import java.io.File

object XLogManager {
    /**
     * Set once openAppender gets past its guards; it blocks a second open and gates flush and
     * close.
     */
    private var opened = false
    /**
     * Set only when the native load fails in the foreground; openAppender then returns without
     * doing anything.
     */
    private var loadFailed = false

    init {
        try {
            // The shared C++ runtime is loaded before the xlog library that uses it.
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
        } catch (e: Throwable) {
            // A load failure is rethrown only in the background. In the foreground it is logged
            // and the appender is never opened.
            if (AppEnvironment.isInBackground) {
                // Throwing from an object initializer makes the first access to XLogManager fail
                // with ExceptionInInitializerError.
                throw e
            }
            loadFailed = true
            Log.e("XLogManager", e.toString())
        }
    }

    private val logWriter = XLogWriter()

    /**
     * Adapts FMLog's Logger onto xlog's Log. trace and dump forward to debug and error under the
     * fixed tags "DEBUG" and "ERROR". Every method that takes a Throwable appends its stack trace
     * after a newline, and fatal and wtf both write at fatal level.
     */
    class XLogWriter: Logger {
        override fun trace(message: Any?) {
            debug("DEBUG", message)
        }

        override fun dump(message: Any?) {
            error("ERROR", message)
        }

        override fun fatal(tag: String, content: String, t: Throwable) {
            val e = android.util.Log.getStackTraceString(t)
            Log.f(tag, content + "\n" + e)
        }

        override fun wtf(tag: String, content: String, t: Throwable) {
            val e = android.util.Log.getStackTraceString(t)
            Log.f(tag, content + "\n" + e)
        }

        override fun debug(tag: String, content: Any?) {
            // A null content is written as the text "null", because Kotlin's toString on a
            // nullable value returns that.
            Log.d(tag, content.toString())
        }

        override fun error(tag: String, content: Any?) {
            Log.e(tag, content.toString())
        }

        override fun info(tag: String, content: Any?) {
            Log.i(tag, content.toString())
        }

        override fun warn(tag: String, content: Any?) {
            Log.w(tag, content.toString())
        }

        override fun error(tag: String, content: String, t: Throwable) {
            val e = android.util.Log.getStackTraceString(t)
            Log.e(tag, content + "\n" + e)
        }
    }

    fun closeAppender() {
        Log.d("XLogManager", "appenderClose $opened")
        if (!opened) {
            return
        }
        Log.appenderClose()
    }

    fun flushAppender() {
        Log.d("XLogManager", "appenderFlush $opened")
        if (!opened) {
            return
        }
        Log.appenderFlush()
    }

    fun openAppender(isVerbose: Boolean, consoleOpen: Boolean) {
        if (opened || loadFailed) {
            return
        }
        // When no folder exists for the session id, the method returns before opened is set, so a
        // later call can try again.
        val base = CacheFolders.getFolder(ChatSession.getId()) ?: return
        opened = true

        val xlog = Xlog()
        // The log implementation is installed before the appender opens, so the Log calls below go
        // to xlog.
        Log.setLogImp(xlog)

        // The same directory is used both as the log directory and as the cache directory.
        val myDir = File(base, "runtime")
        val logConfig = Xlog.XLogConfig()
        logConfig.mode = Xlog.AppednerModeAsync
        logConfig.logdir = myDir.absolutePath
        logConfig.nameprefix = "jb"
        logConfig.pubkey = ""
        logConfig.compressmode = Xlog.ZLIB_MODE
        logConfig.compresslevel = 0
        logConfig.cachedir = myDir.absolutePath
        logConfig.cachedays = 7

        if (consoleOpen){
            Log.setConsoleLogOpen(true)
        } else {
            Log.setConsoleLogOpen(false)
        }

        if (isVerbose) {
            logConfig.level = Xlog.LEVEL_VERBOSE
        } else {
            logConfig.level = Xlog.LEVEL_INFO
        }

        // Only level, mode, cache dir, log dir, name prefix and cache days are passed here; the
        // other logConfig fields set above are not read by this call.
        xlog.appenderOpen(
            logConfig.level,
            logConfig.mode,
            logConfig.cachedir,
            logConfig.logdir,
            logConfig.nameprefix,
            logConfig.cachedays
        )

        Log.d("XLogManager", "log file $myDir, jb")
        // The delegate is swapped last, so FMLog switches to xlog only once the appender is open.
        FMLog.setDelegate(logWriter)
    }

}
