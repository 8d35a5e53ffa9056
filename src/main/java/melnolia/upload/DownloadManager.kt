/*
 * Downloads a url over OkHttp into a file named by the url's md5, with one network call per url
 * and path. download either finishes at once from an existing file or calls enqueue. enqueue
 * either attaches the request to the running one or starts a call that streams to a temp file and
 * ends in finish. finish and cancelDownload settle joined requests together with their owner.
 * Status, progress and listener calls are posted to the main thread.
 */
package melnolia.upload

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.common.Md5
import app.download.FileDownloadListener
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.network.HttpMaster
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Downloads a url into a folder (file named by the url's md5); one running download per url. */
object DownloadManager {
    private const val TAG = "DownloadManager"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Maps each url to the request that owns its network call; later requests with the same path
     * join it instead.
     */
    private val running = ConcurrentHashMap<String, FileDownloadData>()
    private val calls = ConcurrentHashMap<FileDownloadData, Call>()
    /** Later requests for a url already downloading to the same file; each ends as that download does. */
    private val joined = ConcurrentHashMap<FileDownloadData, MutableList<FileDownloadData>>()

    fun getDownloadData(url: String): FileDownloadData? = running[url]

    fun download(
        context: Context,
        url: String,
        overwrite: Boolean = true,
        isMustWifi: Boolean = false,
        useCache: Boolean = false,
        listener: FileDownloadListener? = null,
        extParam: Map<String, Any>? = null,
    ): FileDownloadData = download(context.cacheDir, url, overwrite, isMustWifi, useCache, listener, extParam)

    fun download(
        dir: File,
        url: String,
        overwrite: Boolean = true,
        isMustWifi: Boolean = false,
        useCache: Boolean = false,
        listener: FileDownloadListener? = null,
        extParam: Map<String, Any>? = null,
    ): FileDownloadData {
        val data = FileDownloadData(url, File(dir, Md5.hash(url)).absolutePath)
        extParam?.let { data.extParam.putAll(it) }
        data.listener = listener
        // With useCache, an existing file counts as done: the request succeeds with code 0 and
        // makes no network call.
        if (useCache && File(data.savePath).exists()) {
            finish(data, true, 0)
            return data
        }
        enqueue(data)
        return data
    }

    fun enqueue(data: FileDownloadData) {
        // Status 1 marks the start; finish sets 4 on success or 2 on failure, and cancelDownload
        // sets 5.
        data.status = 1
        mainHandler.post {
            data.notifyKvoEvent("kvo_download_status")
            data.listener?.onDownloadStart(data)
        }
        // The running check and the add to joined share this lock with finish, so a request either
        // joins in time to be finished with its owner or finds the url free and starts its own
        // call.
        synchronized(joined) {
            // putIfAbsent keeps the first owner, so a request for the same url with another path
            // still runs its own call.
            running.putIfAbsent(data.url, data)?.takeIf { it.savePath == data.savePath }?.let {
                FMLog.debug(TAG, "already downloading ${data.url}")
                joined.getOrPut(it) { CopyOnWriteArrayList() }.add(data)
                return
            }
        }
        val client = HttpMaster.INSTANCE.downloadHttpClient ?: OkHttpClient()
        val request = try {
            Request.Builder().url(data.url).build()
        } catch (e: IllegalArgumentException) {
            finish(data, false, -1)
            return
        }
        val call = client.newCall(request)
        calls[data] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A call stopped by cancelDownload already has status 5, so nothing more is
                // reported.
                if (call.isCanceled()) return
                FMLog.error(TAG, "download failed ${data.url}", e)
                finish(data, false, -1)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        finish(data, false, it.code)
                        return
                    }
                    val target = File(data.savePath)
                    target.parentFile?.mkdirs()
                    // Writing to a .tmp file first means the target file only appears once it is
                    // complete.
                    val tmp = File(target.path + ".tmp")
                    try {
                        val total = it.body.contentLength()
                        it.body.byteStream().use { input ->
                            tmp.outputStream().use { out ->
                                val buf = ByteArray(8192)
                                var done = 0L
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    done += n
                                    // contentLength is -1 when unknown, and then no progress is
                                    // sent; otherwise 4096 of 8192 bytes gives 50 for the owner
                                    // and for each joined request.
                                    if (total > 0) (listOf(data) + joined[data].orEmpty()).forEach { d -> progress(d, (done * 100 / total).toInt()) }
                                }
                            }
                        }
                        if (!tmp.renameTo(target)) tmp.copyTo(target, true).also { tmp.delete() }
                        finish(data, true, 0)
                    } catch (e: IOException) {
                        FMLog.error(TAG, "download write failed ${data.url}", e)
                        tmp.delete()
                        // Write errors end with code -2, HTTP errors with the status code, and
                        // failed calls or bad urls with -1.
                        finish(data, false, -2)
                    }
                }
            }
        })
    }

    fun cancelDownload(data: FileDownloadData) {
        calls.remove(data)?.cancel()
        // The joined requests of a cancelled owner are taken out and enqueued again: the first
        // becomes the new owner and the rest join it.
        val waiting = synchronized(joined) {
            running.remove(data.url, data)
            joined.values.forEach { it.remove(data) }
            joined.remove(data)
        }
        data.status = 5
        data.notifyKvoEvent("kvo_download_status")
        // The requests that joined this one download without it.
        waiting?.forEach { enqueue(it) }
    }

    private fun progress(data: FileDownloadData, value: Int) {
        // Only a changed percent is posted, not one event for every 8 KB buffer.
        if (value == data.progress) return
        data.progress = value
        mainHandler.post {
            data.notifyKvoEvent("kvo_download_progress")
            data.listener?.onDownloadProgress(data, value)
        }
    }

    private fun finish(data: FileDownloadData, ok: Boolean, code: Int) {
        calls.remove(data)
        // Joined requests finish first, with the same result and code.
        synchronized(joined) { running.remove(data.url, data); joined.remove(data) }?.forEach { finish(it, ok, code) }
        data.status = if (ok) 4 else 2
        mainHandler.post {
            data.notifyKvoEvent("kvo_download_status")
            val listener = data.listener ?: return@post
            if (ok) listener.onDownloadSuccessExt(data, data.url, data.savePath, data.extParam)
            else listener.onDownloadFailed(data, code, data.extParam)
        }
    }
}
