/*
 * Runs a foreground service during a call whose only job is an ongoing notification that reopens
 * the calling page. startCalling starts the service with the page name. The first onStartCommand
 * stores that name and builds the notification. stopCalling stops the service using the intent
 * that startCalling returned.
 */
package com.teltador.melnolia.call.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import app.common.ResourceUtils
import app.call.helper.CallHelper

import com.teltador.melnolia.call.R

/**
 * 通话时保持在前台运行的 Service，只用于显示通知。
 */
class CallingService : Service() {

    /**
     * A fixed id, so the service always posts under the same notification.
     */
    private val notificationId = 1

    /**
     * Set once from the first start intent. It also keeps the notification from being rebuilt on
     * later starts.
     */
    private var pageName: String? = null

    private fun createNotificationChannel(): NotificationChannel {
        val channelId = getString(R.string.calling_notification_channel_id)
        val channelName = getString(R.string.calling_notification_channel_name)
        val channelDescription = getString(R.string.calling_notification_channel_description)
        // Low importance keeps the notification silent. Registering a channel whose id already
        // exists does not create a second one, so building the channel on each show is harmless.
        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_LOW
        )
        channel.description = channelDescription
        channel.enableLights(true)
        channel.setShowBadge(false)
        return channel
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showForegroundNotification() {
        //通知点击跳转到calling页面
        val name = pageName ?: return
        val callingIntent = CallHelper.getCallingIntent(this, name)
        // Android 12 and above need an explicit mutability flag, so IMMUTABLE is used there. Older
        // versions use CANCEL_CURRENT, which replaces any earlier pending intent with request code
        // 0.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0, callingIntent, PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0, callingIntent, PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
        val notificationContent = getString(R.string.calling_notification_content)
        // 构建通知
        val notification: Notification
        // Android 8 and above need a channel id on the builder and the channel registered with the
        // notification manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = createNotificationChannel()
            notification = NotificationCompat.Builder(this, channel.id)
                .setContentTitle(ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.app_name))
                .setContentText(notificationContent)
                .setSmallIcon(com.teltador.melnolia.appbase.R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .build()
            //创建通知渠道
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        } else {
            notification = NotificationCompat.Builder(this)
                .setContentTitle(ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.app_name))
                .setContentText(notificationContent)
                .setSmallIcon(com.teltador.melnolia.appbase.R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .build()
        }
        // 设置通知可见性为私密
        notification.visibility = Notification.VISIBILITY_PRIVATE
        // From Android 13 the foreground service type is passed explicitly as data sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(notificationId, notification)
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Later start commands while the service runs reuse the stored name and skip the
        // notification step.
        if (pageName == null) {
            pageName = intent?.getStringExtra(PAGE_NAME)
            showForegroundNotification()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        private const val PAGE_NAME = "page_name"

        /**
         * Uses startForegroundService on Android 8 and above, which expects the service to call
         * startForeground soon after starting. Returns the intent so the caller can hand it to
         * stopCalling.
         */
        fun startCalling(context: Context, pageName: String): Intent {
            val callingIntent = Intent(context, CallingService::class.java).apply {
                putExtra(PAGE_NAME, pageName)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(callingIntent)
            } else {
                context.startService(callingIntent)
            }
            return callingIntent
        }

        fun stopCalling(context: Context, callingIntent: Intent) {
            // stopService stops the service however many times it was started.
            context.stopService(callingIntent)
        }
    }
}
