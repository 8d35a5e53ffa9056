/*
 * Reads one cached object back from the JSON file that FileCacheManager wrote, then hands the
 * parsed value, or null, to the caller's callback. The file name comes from Md5.md5 of the same
 * path used for saving, inside FileCacheManager's cache directory.
 */
package com.teltador.baseutil.cache

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.excutor.task.NGRunnableEnum

import app.common.GsonUtil
import app.common.Md5
import app.task.NGRunnable

import java.io.File
import java.io.FileReader
import java.io.Reader

class ReadFromFileTask<T : Any>(
    private val path: String,
    private val callback: (T?) -> Unit,
    private val cls: Class<T>,
    threadType: NGRunnableEnum
) : NGRunnable(threadType) {
    override fun run() {
        var reader: Reader? = null
        var result: T? = null
        try {
            val fileName = Md5.md5(path)
            // If getCacheDir() returns null, this File constructor resolves fileName on its own
            // rather than inside the cache directory.
            val file = File(FileCacheManager.getCacheDir(), fileName)
            val exists = file.exists()
            FMLog.instance.debug("FileCacheManager", "readFromFile path=$path, name=$fileName, file=${file}, exist=$exists")
            if (!exists) {
                // A missing file is not an error, so the callback gets null without anything being
                // logged as a failure.
                callback(null)
                return
            }
            reader = FileReader(file.absoluteFile)
            val text = reader.readText()
            result = GsonUtil.fromJson(text, cls)
        } catch (e: Exception) {
            FMLog.instance.error("FileCacheManager", "readFromFile failed", e)
            callback(null)
            return
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                FMLog.instance.error("FileCacheManager", "readFromFile close reader failed", e)
            }
        }
        callback(result)
    }
}
