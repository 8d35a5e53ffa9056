/*
 * Routes log calls either to a replaceable Logger delegate or, when none is set, to Android
 * logcat, with a file copy for error and info output. Each Logger method forwards to the delegate
 * if present; otherwise it picks one of four print methods. These check the enabled flag and level
 * set by configure, prefix the caller's file and line while the app is in background, then write
 * to logcat. The file copy goes through one WriteLogHelper built on first use, so configure should
 * run before the first error or info log.
 */
package com.teltador.baseutil.log

import android.util.Log
import app.config4.AppEnvironment

object FMLog : Logger {

    @JvmField val instance: FMLog = this

    /**
     * Built once on first access, so it keeps whichever verbose value was set at that moment; a
     * later configure call does not change whether lines reach the file.
     */
    val writeLogHelper by lazy { WriteLogHelper(verbose) }

    private var verbose = false
    private var enabled = false
    private var level = Log.INFO

    private var delegate: Logger? = null

    /**
     * No print method outputs anything until this is called with enabled true; level defaults to
     * Log.INFO, which passes both the level > 0 and level > 1 checks.
     */
    fun configure(enabled: Boolean, verbose: Boolean = false, level: Int = Log.INFO) {
        this.enabled = enabled
        this.verbose = verbose
        this.level = level
    }

    fun printDebug(tag: String, log: Any?) {
        if (enabled && level > 0) {
            val logMsg: String = if (AppEnvironment.instance.isInBackground) {
                // Frame 0 is this method and frame 1 its caller, so index 2 is two levels out; for
                // a call made through debug(), that is the code that called debug().
                val stacks = Throwable().stackTrace
                if (stacks[2] == null) {
                    "get stack trace null: $log"
                } else {
                    "[" + stacks[2].fileName + ":" + stacks[2].lineNumber + "]: $log"
                }
            } else {
                "$log"
            }
            android.util.Log.d(tag, logMsg)
        }
    }

    fun printError(tag: String, log: Any?) {
        if (enabled && level > 1) {
            val logMsg: String = if (AppEnvironment.instance.isInBackground) {
                val stacks = Throwable().stackTrace
                if (stacks[2] == null) {
                    "get stack trace null: $log"
                } else {
                    "[" + stacks[2].fileName + ":" + stacks[2].lineNumber + "]: $log"
                }
            } else {
                "$log"
            }
            // The file copy is queued before the logcat write, and WriteLogHelper discards it
            // unless verbose was true when the helper was built.
            writeLogHelper.log(tag, logMsg)
            android.util.Log.e(tag, logMsg)
        }
    }

    fun printInfo(tag: String, log: Any?) {
        if (enabled && level > 1) {
            val logMsg: String = if (AppEnvironment.instance.isInBackground) {
                val stacks = Throwable().stackTrace
                if (stacks[2] == null) {
                    "get stack trace null: $log"
                } else {
                    "[" + stacks[2].fileName + ":" + stacks[2].lineNumber + "]: $log"
                }
            } else {
                "$log"
            }
            writeLogHelper.log(tag, logMsg)
            android.util.Log.i(tag, logMsg)
        }
    }

    fun printWarn(tag: String, log: Any?) {
        if (enabled && level > 1) {
            val logMsg: String = if (AppEnvironment.instance.isInBackground) {
                val stacks = Throwable().stackTrace
                if (stacks[2] == null) {
                    "get stack trace null: $log"
                } else {
                    "[" + stacks[2].fileName + ":" + stacks[2].lineNumber + "]: $log"
                }
            } else {
                "$log"
            }
            android.util.Log.w(tag, logMsg)
        }
    }

    override fun trace(message: Any?) {
        // The delegate's Unit result is non-null, so the fallback runs only when no delegate is
        // set.
        delegate?.trace(message) ?: printDebug("FM_DEBUG", message)
    }

    override fun dump(message: Any?) {
        delegate?.dump(message) ?: printError("FM_ERROR", message)
    }

    override fun fatal(tag: String, message: String, t: Throwable) {
        delegate?.fatal(tag, message, t)
                ?: printInfo(tag, "$message\n${Log.getStackTraceString(t)}")
    }

    override fun wtf(tag: String, message: String, t: Throwable) {
        delegate?.wtf(tag, message, t)
                ?: printDebug(tag, "$message\n${Log.getStackTraceString(t)}")
    }

    override fun warn(tag: String, message: Any?) {
        delegate?.warn(tag, message) ?: printWarn(tag, message)
    }

    override fun error(tag: String, message: Any?) {
        delegate?.error(tag, message) ?: printError(tag, message)
    }

    override fun error(tag: String, message: String, t: Throwable) {
        delegate?.error(tag, message, t)
                ?: printError(tag, "$message\n${Log.getStackTraceString(t)}")
    }

    /**
     * With background false this always logs; with true it logs only while the app reports being
     * in background.
     */
    fun debugOptional(tag: String, message: Any?, background: Boolean) {
        if (!background || AppEnvironment.instance.isInBackground) {
            debug(tag, message)
        }
    }

    override fun debug(tag: String, message: Any?) {
        delegate?.debug(tag, message) ?: printDebug(tag, message)
    }

    fun debugWhenEnabled(tag: String, msg: Any?) {
        if (AppEnvironment.instance.isInBackground)
            debug(tag, msg)
    }

    override fun info(tag: String, message: Any?) {
        delegate?.info(tag, message) ?: printInfo(tag, message)
    }

    /**
     * Passing null restores the built-in logcat and file output.
     */
    fun setDelegate(logger: Logger?) {
        delegate = logger
    }

}
