/*
 * Builds the NIM SDK options used to start instant messaging. It sets the app key, the status-bar
 * notification config, a storage root when CacheFolders provides one, a set of feature flags and
 * the mixed-push config from PushSettings. The status-bar and mixed-push builders are public too,
 * so each can be built on its own.
 */
package app.im.config

import android.content.Context
import android.graphics.Color
import app.path.AppContextHolder
import app.push.PushSettings
import com.teltador.melnolia.MainActivity
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.teltador.melnolia.R
import app.cache.CacheFolders

object ImOptionsFactory {

    fun createSDKOptions(context: Context, appKey: String): SDKOptions {
        val options = SDKOptions()
        options.appKey = appKey

        options.statusBarNotificationConfig = createStatusBarConfig()
        // The storage root comes from the application context held by AppContextHolder. When
        // getStorageRoot returns null, sdkStorageRootPath keeps the SDK's default.
        CacheFolders.getStorageRoot(AppContextHolder.getAppContext())?.let {
            options.sdkStorageRootPath = it.absolutePath
        }

        options.preloadAttach = true
        options.sessionReadAck = true
        options.animatedImageThumbnailEnabled = true
        options.asyncInitSDK = true
        options.reducedIM = false
        options.checkManifestConfig = false
        options.enableTeamMsgAck = true
        options.disableAwake = true
        options.shouldConsiderRevokedMessageUnreadCount = true
        options.notifyStickTopSession = true
        options.mixPushConfig = createMixPushConfig()

        options.shouldConsiderRevokedMessageUnreadCount = true
        return options
    }

    fun createStatusBarConfig(): StatusBarNotificationConfig {

        val config = StatusBarNotificationConfig()
        config.notificationEntrance = MainActivity::class.java
        config.notificationSmallIconId = R.drawable.icon_ntf
        // parseColor throws IllegalArgumentException if this hex string is malformed.
        config.notificationColor = Color.parseColor("#3a9efb")
        config.notificationSound = "android.resource://com.netease.yunxin.app.im/raw/msg"
        // All notifications are folded together, and notifications are also allowed during the
        // SDK's quiet-hours period.
        config.notificationFoldStyle = NotificationFoldStyle.ALL
        config.downTimeEnableNotification = true
        config.ledARGB = Color.GREEN
        // The LED blinks green, on for 1000 ms and off for 1500 ms.
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        config.showBadge = true
        return config
    }


    fun createMixPushConfig(): MixPushConfig {
        return PushSettings.buildMixPushConfig()
    }

}
