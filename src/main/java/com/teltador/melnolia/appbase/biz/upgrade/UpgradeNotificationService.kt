/*
 * Downloads an upgrade APK in the background and mirrors its progress in notification 100.
 * onStartCommand reads the UpgradeResp sent by UpgradeDialog and starts the download. The shared
 * FileDownloadListener forwards each event to updateNotification, which stores the downloader's
 * status in downloadStatus and redraws the notification. Tapping the notification sends a
 * package-only broadcast to NotificationClickReceiver, which uses downloadStatus to retry a failed
 * download or open the install dialog. The receiver lives from onCreate to onDestroy, and the
 * builder is created lazily on the first start, failure or success event.
 */
package com.teltador.melnolia.appbase.biz.upgrade

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.path.AppContextHolder
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.R
import melnolia.upload.DownloadManager
import melnolia.upload.FileLoader
import melnolia.upload.cachedFilePath
import app.config4.AppEnvironment
import app.download.FileDownloadListener
import toast.ToastUtil
import app.upgrade.UpgradeModel

class UpgradeNotificationService : Service() {
    private var upgradeResp: UpgradeResp? = null
    private var downloadListener: FileDownloadListener? = null

    companion object {
        private const val TAG = "UpgradeNotificationService"
    }

    /**
     * Action string built from the package name and shared by the PendingIntent and the receiver's
     * IntentFilter, so taps reach this receiver.
     */
    private val clickAction = "${AppEnvironment.applicationContext.packageName}.upgrade.notification"


    private var clickReceiver: NotificationClickReceiver? = null
    private var builder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Last status seen by updateNotification, using the downloader's codes 1 started, 2 failed, 3
     * downloading, 4 finished; 0 means a new download was requested but no event has arrived yet.
     */
    private var downloadStatus = 0
    /**
     * Progress last drawn in the notification; -1 forces the next progress event to be drawn.
     */
    private var lastProgress = -1
    private fun initNotification(context: Context) {
        // Later calls return once both fields are set. If setup throws, the fields stay null and
        // the next event tries again.
        if (builder != null && notificationManager != null)
            return

        try {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channleId = "download_channel"

            // Channels exist only from Android O; this one has lights, vibration and sound turned
            // off so progress updates stay quiet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel = NotificationChannel(channleId, "下载", importance)
                notificationChannel.enableLights(false)  //关闭指示灯
                notificationChannel.enableVibration(false) //震动
                notificationChannel.setSound(null, null)
                nm.createNotificationChannel(notificationChannel)
            }
            var builder =
                NotificationCompat.Builder(context, channleId)
                    .setContentTitle("正在下载(0%)")
                    .setSmallIcon(R.drawable.icon_ntf)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setSound(null)
                    .setProgress(100, 0, false)
            builder.setContentIntent(createContentIntent(context))
            // Uses the same id 100 as updateNotification, so later updates replace this
            // notification instead of adding new ones.
            nm.notify(100, builder.build())
            this.notificationManager = nm
            this.builder = builder
        } catch (ex: Exception) {
            FMLog.error(TAG, "initNotification error=$ex")
        }
    }

    private fun createContentIntent(context: Context): PendingIntent {
        val intent = Intent(clickAction)
        // Limiting the broadcast to the app's own package keeps it inside the app.
        intent.setPackage(context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //点击事件广播
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onCreate() {
        super.onCreate()
        FMLog.debug(TAG, "onCreate")
        registerClickReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        FMLog.debug(TAG, "onDestroy")
        unregisterClickReceiver()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing or wrong-typed extra, including the null intent a sticky restart delivers,
        // leaves the service idle.
        val serializable = intent?.getSerializableExtra("data")
        val upgradeResp = if (serializable is UpgradeResp) {
            serializable
        } else {
            null
        }
        if (upgradeResp == null) {
            return START_STICKY
        }
        startDownload(upgradeResp)
        return START_STICKY
    }

    /**
     * A repeat request for the same URL is ignored while the status is 1 or 3. After a failure
     * (2), a completion (4) or before any event (0), it starts again. For example, a second tap in
     * the dialog mid-download only logs.
     */
    private fun startDownload(upgradeResp: UpgradeResp) {
        // 判断是否在下载中
        if (this.upgradeResp?.downloadUrl == upgradeResp.downloadUrl &&
            (downloadStatus == 1
                    || downloadStatus == 3)
        ) {
            FMLog.debug(TAG, "onStartCommand upgrade is loading $upgradeResp $downloadStatus")
            return
        }
        this.upgradeResp = upgradeResp
        //开始启动下载
        this.downloadStatus = 0
        // Resetting here makes the first progress event of the new attempt redraw the
        // notification.
        this.lastProgress = -1

        if (downloadListener == null) {
            downloadListener = object : FileDownloadListener {
                override fun onDownloadStart(data: FileDownloadData) {
                    FMLog.debug(TAG, "downloadStart")
                    initNotification(applicationContext)
                    updateNotification(data, 0)
                    ToastUtil.show(R.string.upgrade_start_to_download)
                    // Reset after drawing 0%, so the first progress event is drawn whatever its
                    // value.
                    lastProgress = -1
                }

                // No initNotification here: updateNotification still records the status but
                // returns before drawing if the builder is missing.
                override fun onDownloadProgress(data: FileDownloadData, progress: Int) {
                    FMLog.debug(TAG, "downloadProgress $progress")
                    // Redraws at most every 10 points; from lastProgress 20, progress 29 is
                    // skipped and 30 is drawn.
                    if (progress - lastProgress >= 10 || lastProgress < 0) {
                        updateNotification(data, progress)
                        lastProgress = progress
                    }
                }

                override fun onDownloadFailed(data: FileDownloadData, errorCode: Int) {
                    FMLog.debug(TAG, "downloadFailed $errorCode")
                    initNotification(applicationContext)
                    ToastUtil.showResource(R.string.apk_download_failed)
                    updateNotification(data, data.progress)
                }

                override fun onDownloadSuccess(data: FileDownloadData, url: String, savePath: String) {
                    initNotification(applicationContext)
                    FMLog.debug(TAG, "downloadSuccess")
                    updateNotification(data, 100)
                }

            }
        }

        // Passes isMustWifi = true, which the dialog's own download does not.
        DownloadManager.download(
            AppContextHolder.appContext(),
            upgradeResp.downloadUrl,
            true,
            isMustWifi = true,
            listener = downloadListener
        )
    }

    private fun registerClickReceiver() {
        this.clickReceiver = NotificationClickReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(clickAction)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O upward the receiver is registered as not exported, so broadcasts from other
            // apps don't reach it.
            registerReceiver(clickReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(clickReceiver, intentFilter)
        }
    }

    private fun unregisterClickReceiver() {
        unregisterReceiver(this.clickReceiver)
    }

    inner class NotificationClickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (clickAction != action) {
                return
            }
            // Acts only on a failed download (2), by restarting the stored download, and on a
            // finished one (4), by opening the install dialog for the file cached under the URL.
            // Taps during a download do nothing.
            when (downloadStatus) {
                2 -> {
                    upgradeResp?.let { startDownload(it) }
                }

                4 -> {
                    upgradeResp?.let {
                        val appContext = AppContextHolder.appContext()
                        val apkPath = FileLoader.cachedFilePath(appContext, it.downloadUrl)
                        UpgradeModel.showInstallDialog(apkPath)
                    }
                }
            }

        }

    }

    private fun updateNotification(data: FileDownloadData, progress: Int) {
        // The status is stored before the builder check, so the click receiver sees the latest
        // state even when no notification exists.
        this.downloadStatus = data.status
        FMLog.debug(TAG, "updateNotification ${data.status}, $progress")
        val builder = this.builder ?: return
        // status: 1 started, 2 failed, 3 downloading, 4 finished
        when (data.status) {
            3 -> {
                builder.setContentTitle("正在下载($progress%)")
                builder.setProgress(100, progress, false)
            }

            1 -> {
                builder.setContentTitle("正在下载(0%)")
                builder.setProgress(100, 0, false)
            }

            2 -> {
                // A failure keeps the progress bar where it stopped and only changes the title.
                builder.setContentTitle("下载失败 点击重试")
            }

            4 -> {
                builder.setContentTitle("下载完成 点击安装")
                // Auto-cancel is turned on only now, so the finished notification disappears when
                // tapped while earlier states stay.
                builder.setAutoCancel(true)
                builder.setProgress(100, progress, false)
                // The install dialog also opens directly here, so a tap handled by the receiver is
                // a second chance to install.
                UpgradeModel.showInstallDialog(data.savePath)
            }
        }
        notificationManager?.notify(100, builder.build())
    }

}
