/*
 * Enqueues downloads with DownloadManager and uploads files itself with OkHttp. init must run
 * first: it sets the builder that supplies URL, media type, form params and response checker.
 * Without it, every upload fails at once. finish records the outcome on the data and hands it to
 * the listener on the main thread.
 */
package app.download

import android.os.Handler
import android.os.Looper
import app.upload.HttpRequest
import app.upload.UploadListener
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.network.HttpMaster
import java.io.File
import melnolia.upload.DownloadManager
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Posts files as multipart forms to the upload request set by init.
 */
object FileDownloader {
    private const val TAG = "FileDownloader"
    private val mainHandler = Handler(Looper.getMainLooper())
    private var requestBuilder: (() -> HttpRequest)? = null

    fun init(requestBuilder: () -> HttpRequest) {
        this.requestBuilder = requestBuilder
    }

    fun enqueue(data: FileDownloadData) = DownloadManager.enqueue(data)

    fun download(url: String, path: String, callback: FileDownloadListener? = null): FileDownloadData =
        FileDownloadData(url, path).also { it.listener = callback; enqueue(it) }

    fun upload(localPath: String, listener: UploadListener?): FileUploadData {
        val data = FileUploadData(localUrl = localPath, listener = listener)
        upload(data)
        return data
    }

    fun upload(data: FileUploadData) {
        val request = requestBuilder?.invoke()
        val file = File(data.localUrl)
        // A missing builder or a missing file fails without any network call and reports code -1.
        if (request == null || !file.exists()) {
            FMLog.error(TAG, "upload not possible for ${data.localUrl}")
            finish(data, null, -1, false)
            return
        }
        data.status = 1
        val body = MultipartBody.Builder().setType(request.mediaType).apply {
            (request.params + data.params).forEach { (k, v) -> addFormDataPart(k, v) }
            addFormDataPart("file", file.name, file.asRequestBody(null))
        }.build()
        // Falls back to a new OkHttpClient when HttpMaster has none.
        val client = HttpMaster.INSTANCE.httpClient ?: OkHttpClient()
        client.newCall(Request.Builder().url(request.url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                FMLog.error(TAG, "upload failed ${data.localUrl}", e)
                finish(data, null, -1, false)
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.body.string()
                // Success needs a 2xx status and the checker's approval of the body; a null parsed
                // URL is stored as empty.
                val ok = response.isSuccessful && request.cb.isSuccess(text)
                if (ok) data.rspUrl = request.cb.parseUrl(text) ?: ""
                finish(data, text, response.code, ok)
            }
        })
    }

    private fun finish(data: FileUploadData, text: String?, code: Int, ok: Boolean) {
        data.response = text
        // status becomes 4 on success and 2 on failure, set on the calling thread before the
        // listener is posted.
        data.status = if (ok) 4 else 2
        mainHandler.post {
            val listener = data.listener ?: return@post
            if (ok) listener.onUploadSuccess(data, text ?: "", data.extParam) else listener.onUploadFailed(data, code)
        }
    }
}
