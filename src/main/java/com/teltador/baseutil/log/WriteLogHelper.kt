/*
 * Appends log lines to a file on a dedicated background thread: callers add entries to a shared
 * list under a lock, and a handler on that thread's looper drains them one per message in arrival
 * order.
 */
package com.teltador.baseutil.log

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.cache.CacheFolders
import app.session.ChatSession
import java.io.File
import java.io.FileWriter
import java.io.IOException

class WriteLogHelper(private val enabled: Boolean = false) {

    private val lock = Any()

    private val pendingLogs = mutableListOf<LogData>()

    /**
     * The thread starts only when the first entry is queued, so a helper built with enabled false
     * never starts one.
     */
    private val handler by lazy {
        val handlerThread = HandlerThread("FMLog")
        handlerThread.start()
        LogHandler(handlerThread.looper)
    }

    private var closed = false

    private fun writeToFile(log: LogData) {
        if (closed)
            return
        synchronized(lock) {
            // The folder is looked up on every write, so lines follow whichever session is
            // current; an IOException loses only this line.
            val path = File(CacheFolders.instance.getFolder(ChatSession.instance.getId()), "log.txt").absolutePath
            try {
                FileWriter(path, true).use { fw ->
                    fw.write("${log.tag}-${log.content}\n")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun log(tag: String, content: String) {
        enqueue(LogData(tag, content))
    }

    fun enqueue(log: LogData) {
        if (!enabled) return
        synchronized(lock) {
            pendingLogs.add(log)
        }
        // Clearing pending messages first leaves at most one wake-up queued however many entries
        // arrive.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    private inner class LogHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val log = synchronized(lock) {
                if (pendingLogs.size <= 0) return
                pendingLogs.removeAt(0)
            }
            writeToFile(log)
            // Re-posting after each write keeps draining until the list is empty, when the early
            // return ends the chain.
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

}
