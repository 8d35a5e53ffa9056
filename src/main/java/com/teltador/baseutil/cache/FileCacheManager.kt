/*
 * Saves objects to disk as JSON and reads them back. Each file is named by the MD5 hash of a
 * caller-chosen path. saveAsync wraps the object and path in a CacheItem and posts it to a handler
 * on its own thread, so writes run one at a time in the order they were sent. readFromFile hands a
 * ReadFromFileTask to ThreadUtils and runs it as an IO task. That task uses the same hash, so it
 * reaches the same file. writeDisabled is checked only when a queued write runs, so setting it
 * also drops writes that are already queued.
 */
package com.teltador.baseutil.cache

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.ThreadUtils
import com.teltador.baseutil.thread.excutor.task.NGRunnableEnum

import app.common.GsonUtil
import app.common.Md5
import app.config4.AppEnvironment

import app.cache.CacheDir
import app.cache.CacheFolders

import java.io.File
import java.io.FileWriter
import java.io.Writer

object FileCacheManager {
    @JvmField val instance: FileCacheManager = this

    private val cacheConfig = object : CacheDir {
        override fun cacheType(): CacheType {
            return CacheType.SDAndroidFiles
        }

        override fun isEnabled(): Boolean {
            return true
        }

        override fun getName(): String {
            return ".cache"
        }
    }

    /**
     * Resolved once, when the object is first initialised, and it may be null, so later changes in
     * storage state are never seen.
     */
    private val cacheDir = CacheFolders.getCacheDir(cacheConfig)

    @JvmStatic
    var writeDisabled: Boolean = false

    /**
     * The thread starts on the first saveAsync call and is never stopped, so it serves every later
     * write.
     */
    private val mWriteCacheHandler by lazy {
        val thread = HandlerThread("FMLog")
        thread.start()
        WriteHandler(thread.looper)
    }

    fun getCacheDir(): File? {
        return cacheDir
    }

    class WriteHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The cast holds because saveAsync is the only code shown that posts to this handler,
            // and it always sets a CacheItem.
            val item = msg.obj as CacheItem
            FileCacheManager.writeToFile(item)
        }
    }

    private fun writeToFile(item: CacheItem) {
        if (writeDisabled) return
        var writer: Writer? = null
        try {
            FMLog.instance.debug("FileCacheManager", "doWriteToFile=${Thread.currentThread()}")
            val fileName = Md5.md5(item.path)
            val file = File(cacheDir, fileName)
            // The old file is deleted before the content is checked, so a null object or a failed
            // serialisation leaves no stale data behind.
            if (file.exists()) file.delete()
            if (item.obj == null) return
            writer = FileWriter(file)
            // When toJson yields null, this returns after FileWriter has already created an empty
            // file, and finally still closes the writer.
            writer.write(GsonUtil.toJson(item.obj) ?: return)
        } catch (e: Exception) {
            FMLog.instance.error("FileCacheManager", "doWriteToFile exception", e)
            // When the app is in the foreground the error is only logged, but in the background it
            // is rethrown out of handleMessage on the writer thread.
            if (AppEnvironment.instance.isInBackground) throw e
        } finally {
            try {
                writer?.close()
            } catch (e: Exception) {
                FMLog.instance.error("FileCacheManager", "doWriteToFile close reader failed", e)
            }
        }
    }

    fun <T : Any> readFromFile(filePath: String, cls: Class<T>, callback: (T?) -> Unit) {
        ThreadUtils.executeOnUiTask(
            ReadFromFileTask(
                filePath,
                callback,
                cls,
                NGRunnableEnum.IO
            )
        )
    }

    fun saveAsync(obj: Any, filePath: String) {
        // An empty path is rejected and logged, and nothing is queued.
        if (filePath.isEmpty()) {
            FMLog.instance.error("FileCacheManager", "save to file failed, $filePath")
            return
        }
        val message = mWriteCacheHandler.obtainMessage()
        message.obj = CacheItem(obj, filePath)
        mWriteCacheHandler.sendMessage(message)
    }

    private data class CacheItem(val obj: Any?, val path: String)
}
