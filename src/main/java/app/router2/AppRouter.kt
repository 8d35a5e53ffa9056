/*
 * Routes a URL through several stages in order. UrlHandler gets it first, then a teen-mode gate
 * allows only the teen setting page. After that, http(s) URLs go to the system viewer via the top
 * activity, and anything else goes to ARouter with a logging callback. cacheUri and
 * consumeCacheUri hold one Uri so routing can be deferred and done once later.
 */
package app.router2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.activity.ActivityStack
import app.arouter.ARouterProvider
import app.welvomex.WelvoMexManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.teltador.baseutil.log.FMLog

/**
 * 路由逻辑
 */
object AppRouter {
    /**
     * Holds at most one Uri; a later cacheUri overwrites it, and null clears it.
     */
    private var cachedUri : Uri? = null

    fun cacheUri(uri: Uri?) {
        FMLog.info("FMRouter", "cacheUri data=${uri}")
        cachedUri = uri
    }

    /**
     * 传递的参数为url，带参数
     */
    fun route(activity: Activity?,
              url: String?,
              arguments: Map<String, Any> = HashMap(),
              requestCode: Int = -1) {

        FMLog.info("FMRouter", "route url=${url}")
        if (url.isNullOrEmpty()) {
            return
        }

        // 先按照url逻辑处理
        if (UrlHandler.handleUrl(url)) {
            return
        }

        // 青少年模式下只允许跳转到青少年模式设置页
        if (WelvoMexManager.hasPassword() && "/setting/welvoMexSetting" != url) {
            FMLog.debug("FMRouter", "route but in teen mode")
            return
        }

        // 使用路由框架
        if (url.startsWith("http")) {
            // 以http开头的交给系统打开
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val topActivity = ActivityStack.currentActivity
            topActivity?.startActivity(intent)
        } else {
            // Parse or navigation exceptions are logged and swallowed.
            try {
                val router = ARouterProvider.router().build(Uri.parse(url))
                router.navigation(activity, RouteCallbackLogger())
            } catch (e: Exception) {
                FMLog.error("FMRouter", "route", e)
            }
        }
    }

    /**
     * 不指定Activity的路由
     */
    fun routeUrl(url: String?, arguments: Map<String, Any> = HashMap(), requestCode: Int = -1) {
        route(null, url, arguments, requestCode)
    }

    fun consumeCacheUri() {
        FMLog.info("FMRouter", "tryConsumeCacheUri mCacheUri=" + cachedUri)
        cachedUri?.let {
            routeUrl(it.toString())
            // Cleared after routing, so each cached Uri is routed at most once.
            cachedUri = null
        }
    }

    /**
     * 路由结果日志回调
     */
    class RouteCallbackLogger : NavigationCallback {
        override fun onFound(postcard: Postcard?) {
            FMLog.debug("FMRouter", "route onFound " + postcard?.path)
        }

        override fun onLost(postcard: Postcard?) {
            FMLog.debug("FMRouter", "route onLost " + postcard?.path)
        }

        override fun onArrival(postcard: Postcard?) {
            FMLog.debug("FMRouter", "route onArrival " + postcard?.path)
        }

        override fun onInterrupt(postcard: Postcard?) {
            FMLog.debug("FMRouter", "route onInterrupt " + postcard?.path)
        }
    }

}
