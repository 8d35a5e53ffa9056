/*
 * Submits user feedback to the server and can attach a log file that is uploaded first. feedback
 * decides whether a log goes along: with no path or a missing or empty file it skips the upload.
 * Otherwise it flushes the log appender, uploads the file through FileLoader and passes the
 * returned URL to doFeedback. doFeedback makes the API call on the IO dispatcher and, after a
 * successful submission that carried a log URL, stores the current time in CommonDBCache.
 */
package com.teltador.melnolia.appbase.repositories.feedback

import app.account.AccountManager
import app.api2.UserApi
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import app.upload.UploadListener
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import melnolia.upload.FileLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.XLogManager
import java.io.File
import util.ext.isNotBlank

class FeedbackRepositories {

    companion object {}

    suspend fun feedback(content: String?, contact: String?, logPath: String?, type: Int): Boolean {
        if (logPath == null) {
            return doFeedback(content, contact, null, type)
        } else {
            val logFile = File(logPath)
            // A missing file or one of zero length is never uploaded, so the feedback is sent
            // without a log URL.
            if (!logFile.exists() || logFile.length() <= 0) {
                return doFeedback(content, contact, null, type)
            } else {
                // make sure buffered log entries are written before the file is uploaded
                XLogManager.flushAppender()
                val logUrl = uploadLog(logPath)
                if (logUrl.isNullOrEmpty()) {
                    // When the upload gives no URL, type 1 still submits but with a suffix on the
                    // content marking the failed log upload; other types submit unchanged without
                    // a log.
                    return if (type != 1) {
                        doFeedback(content, contact, null, type)
                    } else {
                        doFeedback("$content-日志上传失败", contact, null, type)
                    }
                } else {
                    return doFeedback(content, contact, logUrl, type)
                }
            }
        }
    }

    suspend fun uploadLog(path: String?): String? {
        // Bridges the listener-based upload into a suspend call: UploadCallback resumes the
        // continuation once, and a second resume would throw IllegalStateException. A null path is
        // passed on as an empty string.
        return suspendCoroutine { cont ->
            FileLoader.uploadImage(path.orEmpty(), listener = UploadCallback(cont))
        }
    }

    suspend fun doFeedback(content: String?, contact: String?, logUrl: String?, type: Int): Boolean = withContext(Dispatchers.IO) {
        val rsp: ApiResult<JBResponse<Any>> =
            NetCenter.safeApiCall {
                NetCenter.getService(UserApi::class.java).submitFeedback(AccountManager.uid, content, contact, logUrl, type)
            }
        FMLog.instance.info("FeedbackRepositories", "doFeedback $rsp")
        return@withContext when(rsp) {
            is ApiResult.ApiError -> false
            is ApiResult.ApiSuccess -> {
                // The upload time is recorded only when a log URL was actually sent with the
                // feedback.
                if (logUrl.isNotBlank()) {
                    CommonDBCache.put(R.string.db_last_upload_log_file_time, System.currentTimeMillis())
                }
                true
            }
        }
    }

    class UploadCallback(val cont: Continuation<String?>): UploadListener {
        override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
            FMLog.instance.debug("FeedbackRepositories", "uploadRtcLog failed")
            cont.resume(null)
        }

        override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
            FMLog.instance.debug("FeedbackRepositories", "uploadSuccess ${uploadData.rspUrl}")
            // feedback treats a null or empty rspUrl the same as a failed upload.
            cont.resume(uploadData.rspUrl)
        }

    }
}
