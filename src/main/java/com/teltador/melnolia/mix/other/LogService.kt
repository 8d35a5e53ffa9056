/*
 * Collects, prunes, reports and ships the app's local log files. recordCrash stores a crash
 * summary and sets a flag in the DB cache. On the next start, startLogTasks registers the IM
 * listener, uploads recent runtime logs if the flag is set, and deletes expired ones. The crash
 * upload callbacks clear the flag on success and pass the returned URL to reportCrashInfo, which
 * appends it to the stored summary and posts it through LogReportRequest. The IM listener answers
 * GetLogReq notifications with a file size or sends the file through feedback, and stores incoming
 * GetLogResp replies in receivedLogs.
 */
package com.teltador.melnolia.mix.other

import android.util.Log
import app.account.AccountManager
import app.account2.AccountModel
import app.common.GsonUtil
import app.config4.AppEnvironment
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.path.AppContextHolder
import app.path.RtLogPath
import app.cache.CacheFolders
import app.time.TimeChecker
import app.download.FileDownloader
import app.upload.UploadListener
import app.apk.VersionHelper
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.im.custom.GetLogReq
import com.teltador.melnolia.appbase.biz.im.custom.GetLogResp
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.repositories.feedback.FeedbackRepositories
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.XLogManager
import app.http.HttpCallback
import java.io.File

/**
 * App相关的日志服务类
 */
object LogService {
    private const val APPTAG = "LogService"

    fun uploadCrashLogs() {
        // recordCrash sets this flag and CrashUploadCallback clears it after a successful upload,
        // so later starts skip the upload until another crash is recorded.
        val needUpload = CommonDBCache.getBoolean(R.string.db_crash_last_launch, false)
        FMLog.instance.debug(APPTAG, "checkNeedUploadLog $needUpload")
        if (!needUpload) {
            return
        }
        val logFolder: File = CacheFolders.getLogRoot(AppContextHolder.getContext())
        val crashFileLogFolder = File(logFolder, "runtime")
        // listFiles returns null when the folder is missing or unreadable; both that case and an
        // empty folder end the method.
        val files = crashFileLogFolder.listFiles()
        if (files.isNullOrEmpty()) {
            return
        }
        //上传崩溃日志之前，主动刷新一下本次新的崩溃日志
        XLogManager.flushAppender()
        // Each recent file gets its own upload and callback. The first success with a URL clears
        // the stored crash info, so later callbacks find it empty and report nothing.
        for (file in files) {
            if (!TimeChecker.isRecent(file.lastModified())) {
                continue
            }

            FMLog.instance.debug(APPTAG, "checkNeedUploadLog path=${file.absolutePath}")
            val uploadData = FileUploadData(
                localUrl = file.absolutePath,
                params = mapOf("file_type" to "file"),
                listener = CrashUploadCallback()
            )
            FileDownloader.upload(uploadData)
        }
    }


    fun deleteExpiredLogs() {
        val logFolder: File = CacheFolders.getLogRoot(AppContextHolder.getContext())
        val crashFileLogFolder = File(logFolder, "runtime")
        val files = crashFileLogFolder.listFiles()
        if (files.isNullOrEmpty()) {
            return
        }
        for (file in files) {
            val lm = file.lastModified()
            // Retention depends on the foreground state at call time: 14 days (1,209,600,000 ms)
            // in the background, 5 days (432,000,000 ms) otherwise.
            val timeLimit = if (AppEnvironment.isInBackground) {
                1000L * 60 * 60 * 24 * 14
            } else {
                1000L * 60 * 60 * 24 * 5
            }
            // Example: a file modified 6 days ago is kept when this runs in the background but
            // deleted in the foreground.
            if (System.currentTimeMillis() - lm < timeLimit) {
                continue
            }
            FMLog.instance.debug(APPTAG, "file delete ${file.name}")
            file.delete()
        }
    }


    /**
     * On failure the crash info is still reported, with an empty URL. That leaves both the stored
     * info and the upload flag in place, so the next start tries again.
     */
    class CrashUploadCallback : UploadListener {
        override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
            FMLog.instance.debug(APPTAG, "checkNeedUploadLog success, $respStr")
            CommonDBCache.put(R.string.db_crash_last_launch, false)
            reportCrashInfo(uploadData.rspUrl)
        }

        override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
            FMLog.instance.debug(APPTAG, "checkNeedUploadLog failed")
            reportCrashInfo("")
        }
    }

    /**
     * Resolves a log file by type "im", "rt" or "rtc"; any other type gives null. Without a name,
     * each type maps to a fixed default. With a name, the path is resolved under the log root, or
     * under its runtime folder for "rt", and gives null if it escapes that folder, e.g. "../x".
     */
    fun getLogFile(type: String, name: String? = null): File? {
        var ret: File? = null
        val logFolder: File = CacheFolders.getLogRoot(AppContextHolder.getContext())
        when (type) {
            "im" -> {
                ret = if (name.isNullOrEmpty()) {
                    File(logFolder, "log/nim_sdk.log")
                } else {
                    fileInside(logFolder, File(logFolder, name))
                }
            }

            "rt" -> {
                //在获取文件之前，先刷新一下缓存到磁盘中
                XLogManager.flushAppender()

                if (name.isNullOrEmpty()) {
                    // 未指定名字时，使用当前RT log的路径
                    val path = RtLogPath.getPath()
                    // With no current RT log path, ret stays null.
                    if (!path.isNullOrEmpty()) {
                        ret = File(path)
                    }
                } else {
                    // "a.log" resolves to runtime/a.log, while "../log/nim_sdk.log" falls outside
                    // runtime and yields null.
                    ret = fileInside(File(logFolder, "runtime"), File(logFolder, "runtime/$name"))
                }
            }

            "rtc" -> {
                ret = if (name.isNullOrEmpty()) {
                    File(logFolder, "nertc_sdk.log")
                } else {
                    fileInside(logFolder, File(logFolder, name))
                }
            }
        }
        return ret
    }

    /**
     * Canonicalising both paths resolves ".." and symlinks before comparing. Appending the
     * separator rejects the folder itself and a sibling such as "runtime2" that only shares the
     * prefix "runtime".
     */
    private fun fileInside(folder: File, file: File): File? {
        val base = folder.canonicalFile
        val target = file.canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

    /**
     * app崩溃时通过记录，用于app下次启动时去获取日志并上传以辅助分析
     */
    fun recordCrash(e: Throwable) {
        // The stored info is uid, version name and full stack trace joined by underscores, e.g.
        // "42_1.2.0_java.lang.IllegalStateException: ...".
        val info = AccountManager.getUid().toString() +
                "_" + VersionHelper.getVersionName(AppEnvironment.applicationContext) +
                "_" + Log.getStackTraceString(e)
        FMLog.instance.info(APPTAG, "markCrash $info")
        CommonDBCache.put(R.string.db_last_crash_info, info)
        // This flag makes the next uploadCrashLogs call upload recent runtime logs.
        CommonDBCache.put(R.string.db_crash_last_launch, true)
    }

    /**
     * app在启动之后，上报崩溃相关的日志和分析信息
     */
    fun reportCrashInfo(logUrl: String) {
        val originalInfo = CommonDBCache.getString(R.string.db_last_crash_info)
        FMLog.instance.debug(APPTAG, "reportCrashInfo $originalInfo")
        if (originalInfo.isNullOrEmpty()) {
            return
        }
        // Example: stored "42_1.2.0_trace" with URL "u" becomes "42_1.2.0_trace_log_url_u"; after
        // a failed upload the suffix is "_log_url_" with nothing after it.
        val fullInfo = "${originalInfo}_log_url_$logUrl"
        FMLog.instance.info(APPTAG, "reportCrashInfo $fullInfo")
        reportInfo(fullInfo) {
            // Stored info is cleared only after a successful report that carried a log URL, so a
            // report sent after an upload failure leaves it for a retry.
            if (logUrl.isNotEmpty()) {
                CommonDBCache.put(R.string.db_last_crash_info, null)
            }
        }
    }

    /**
     * The optional callback runs only on HTTP success; failures are only logged.
     */
    fun reportInfo(info: String, callback: (() -> Unit)? = null) {
        val logReport = LogReportRequest(info)
        HttpMaster.INSTANCE.request(logReport, ReportInfoCallback(info, callback))
    }

    class ReportInfoCallback(private val info: String, private val callback: (() -> Unit)?) :
        HttpCallback<Any> {
        override fun onSuccess(from: DataFrom, data: Any?) {
            FMLog.instance.debug(APPTAG, "reportInfo success=$info")
            callback?.invoke()
        }

        override fun onFailure(from: DataFrom, error: HttpErrorRsp) {
            FMLog.instance.info(APPTAG, "reportInfo failed=$error")
        }
    }

    /**
     * 向指定的会话(聊天室)发送包含Log信息的消息
     */
    fun sendLogMessage(uid: String, imAid: String, path: String?, len: Long) {
        // The path and length travel as JSON in the payload field of custom notification type
        // 1001, the type registerListener observes.
        val resp = GetLogResp(path, len)
        val json = GsonUtil.toJson(resp)
        val content = ImCustomNtfContent(
            1001, 0f,
            0f, "", "", null, json
        )
        // 回复Log目前用统一的一个custom notification
        // 收到具体消息的时候再进行业务处理
        ImClient.sendCustomNotification(uid, imAid, content)
    }

    private val feedbackRepo: FeedbackRepositories by lazy { FeedbackRepositories() }

    /**
     * Holds every GetLogResp that the listener receives; this object only appends to it.
     */
    val receivedLogs = mutableListOf<GetLogResp>()

    // 监听别人发来的拉取客户端本地日志消息
    private val customMsgListener = ImCustomNotificationObserver ntf@{
        // The whole handler is wrapped so that an exception from parsing or file access is logged
        // rather than thrown back into the IM client.
        try {
            FMLog.instance.debug(APPTAG, "onImNotificationReceive ntf=$it")
            // Notifications are ignored until a user with an IM account id is loaded.
            val myImId = AccountModel.getUserInfo()?.imAccId ?: return@ntf
            // Each notification is parsed both as a reply and as a request. A reply is stored, and
            // handling then continues to the request parse.
            val logResp = it.getImNotification(GetLogResp::class.java)
            logResp?.let {
                receivedLogs.add(logResp)
            }
            val req = it.getImNotification(GetLogReq::class.java) ?: return@ntf
            // An explicit path takes precedence over type and name, but it must still resolve
            // inside the log root or the request is dropped.
            val logFile: File? = if (req.path.isNullOrEmpty()) {
                getLogFile(req.logType, req.name)
            } else {
                fileInside(CacheFolders.getLogRoot(AppContextHolder.getContext()), File(req.path))
            }
            if (logFile == null) {
                return@ntf
            }
            // A missing file is reported with length 0 instead of failing.
            val size: Long = if (!logFile.exists()) {
                0L
            } else {
                logFile.length()
            }
            FMLog.instance.debug(APPTAG, "getLogResp, len=$size, type=${req.type}")
            // Type 0 asks only for the size, so the reply goes to the notification's session with
            // a null path. Any other type sends the file through the feedback repository.
            if (req.type == 0) {
                sendLogMessage(
                    it.sessionId,
                    myImId, null, size
                )
                return@ntf
            }
            // Each request starts its own IO-dispatched scope rather than sharing a caller's
            // scope.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                feedbackRepo.feedback(
                    "开发提取的log", "13800000000",
                    logFile.absolutePath,
                    1,
                )
            }
        } catch (e: Exception) {
            FMLog.instance.wtf(APPTAG, "LogService onCustomNotification", e)
        }
    }

    /**
     * On success, reports "<uid>_rt_url_<url>" through reportInfo; failures are only logged.
     */
    private class RtLogUploadCallback : UploadListener {
        override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
            reportInfo(AccountManager.getUid().toString() + "_rt_url_" + uploadData.rspUrl)
        }

        override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
            FMLog.instance.debug(APPTAG, "uploadLog rt file failed " + "$uploadData")
        }
    }

    fun uploadRtLogFile() {
        val rtFile = getLogFile("rt")
        // Nothing is uploaded when no current RT log path is set or the file does not exist.
        if (rtFile != null && rtFile.exists()) {
            //在上传之前需要主动刷新磁盘以将正在写的log写回到磁盘
            XLogManager.flushAppender()
            FileDownloader.upload(rtFile.absolutePath, RtLogUploadCallback())
        }
    }

    /**
     * The same listener instance is removed before being added, so repeated calls do not stack
     * registrations.
     */
    fun registerListener() {
        ImClient.removeObserver(
            1001, customMsgListener
        )
        ImClient.addObserver(1001, customMsgListener)
    }

    /**
     * The listener is registered first. Crash logs are then picked for upload before expired files
     * are deleted.
     */
    fun startLogTasks() {
        registerListener()
        uploadCrashLogs()
        deleteExpiredLogs()
    }
}
