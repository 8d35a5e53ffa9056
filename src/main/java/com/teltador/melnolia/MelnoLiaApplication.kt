/*
 * Sets up process-wide services once per process, in dependency order. The environment comes
 * first, then build settings read from manifest meta-data, then logging, HTTP, downloads, activity
 * tracking, routing, the account, IM and the feature module services, with the queued startup
 * tasks last. OverlayHost follows the resume and pause of every activity to move overlay windows
 * and to notify the user module. AccountStore listens for login events and closes the per-account
 * database.
 */
package com.teltador.melnolia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.overlay.OverlayManager
import app.account2.AccountModel
import app.activity.ActivityStack
import app.appstate.AppForeground
import app.arouter.ARouterProvider
import app.common.MetaDataUtil
import app.config4.AppEnvironment
import app.db.objectbox.ObjectBoxHelper
import app.download.FileDownloader
import app.event.LoginEvent
import app.im.ImClient
import app.net.http.NetworkInterceptor
import app.utils.BuildConfigUtil
import app.wechat.WeChatLauncher
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.im.IMService
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.core.axis.Axis
import com.teltador.melnolia.startup.StartupQueue
import com.teltador.network.HttpMaster
import com.teltador.share.ShareManager
import melnolia.upload.FileLoader
import network.http.HttpConfigure
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Runs what only the application can: the environment, the build settings (server address and keys
 * from the manifest's meta-data), HTTP, the activity stack, the router, the stored account, IM and
 * the startup tasks.
 */
class MelnoLiaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs first because later code such as CallManager reads
        // AppEnvironment.applicationContext.
        AppEnvironment.init(this)
        val serverUrl = meta(META_SERVER_URL)
        // Missing meta-data reads as an empty string. A missing or non-numeric BUILD_TYPE becomes
        // 2, and an empty H5_URL falls back to the server url. The test and release slots get the
        // same server url and the same IM key.
        BuildConfigUtil.init(
            applicationId = packageName,
            buildType = meta(META_BUILD_TYPE).toIntOrNull() ?: 2,
            serverUrl = serverUrl,
            serverTestUrl = serverUrl,
            h5Url = meta(META_H5_URL).ifEmpty { serverUrl },
            h5UrlTest = meta(META_H5_URL).ifEmpty { serverUrl },
            appScheme = meta(META_APP_SCHEME),
            appHost = meta(META_APP_HOST),
            yxImAppKeyDebug = meta(META_IM_APP_KEY),
            yxImAppKeyRelease = meta(META_IM_APP_KEY),
            phoneNumAuthAppKey = meta(META_PHONE_AUTH_APP_KEY),
            qyAppKey = meta(META_QY_APP_KEY),
            initTime = System.currentTimeMillis(),
        )
        // Runs after BuildConfigUtil.init so that isDebugBuild sees the values just set.
        FMLog.configure(BuildConfigUtil.isDebugBuild())
        // A 401 from the server logs the user out; MainActivity then goes back to login.
        HttpMaster.INSTANCE.init(this, NetworkInterceptor(),
            HttpConfigure(url = serverUrl, networkListener = { AccountModel.onLogout(true, true, false) }))
        // Downloads build their requests through FileLoader.
        FileDownloader.init(FileLoader::buildRequest)
        ActivityStack.registerLifecycleCallbacks(this)
        AppForeground.register(this)
        ARouterProvider.init(this)
        ShareManager.setWxApiId(WeChatLauncher.appId)
        AccountModel.initAuthModel()
        // The IM service is handed to ImClient before ImClient.init runs.
        ImClient.setImService(IMService())
        ImClient.init(this)
        Axis.getService(ICallApiService::class.java)?.initCallService()
        Axis.getService(IMessageApiService::class.java)?.initMessageService()
        Axis.getService(IPayApiService::class.java)?.init()
        Axis.getService(IUserApiService::class.java)?.initService()
        registerActivityLifecycleCallbacks(OverlayHost)
        // The isRegistered check prevents a second registration of the same subscriber, which
        // EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(AccountStore)) EventBus.getDefault().register(AccountStore)
        // Startup tasks run last, after every service above has been set up.
        StartupQueue().start(this)
    }

    /**
     * Registered for the whole process. Only resume and pause do any work, so overlay windows
     * follow the activity in front.
     */
    private object OverlayHost : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            OverlayManager.instance.reattachWindows(activity)
            Axis.getService(IUserApiService::class.java)?.onActivityResumed(activity)
        }
        override fun onActivityPaused(activity: Activity) = OverlayManager.instance.detachStaleWindows(activity)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Each account has its own database: the logged-out one's is closed, the next login opens its own. */
    object AccountStore {
        @Subscribe
        fun onLogin(event: LoginEvent) {
            // Type 2 is a logout or kick, matching MainActivity's handler. The logged-out
            // account's database is closed then.
            if (event.type == 2) ObjectBoxHelper.INSTANCE.onExit()
        }
    }

    /**
     * A null or missing meta-data value becomes an empty string.
     */
    private fun meta(key: String): String = MetaDataUtil.getMetaDataString(this, key, "") ?: ""

    companion object {
        const val META_SERVER_URL = "SERVER_URL"
        private const val META_BUILD_TYPE = "BUILD_TYPE"
        private const val META_H5_URL = "H5_URL"
        private const val META_APP_SCHEME = "APP_SCHEME"
        private const val META_APP_HOST = "APP_HOST"
        private const val META_IM_APP_KEY = "IM_APP_KEY"
        private const val META_PHONE_AUTH_APP_KEY = "PHONE_AUTH_APP_KEY"
        private const val META_QY_APP_KEY = "QY_APP_KEY"
    }
}
