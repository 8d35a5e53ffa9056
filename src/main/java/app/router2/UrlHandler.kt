/*
 * Lets AppRouter hand URLs to in-app actions before normal routing. handleUrl checks prefixes
 * built from ApiUrls.baseUrl() and returns true when it consumed the URL, after posting an
 * EventBus event or opening customer service. The parameter getters return null for missing or
 * unparseable values, and handleFaceAuthUri matches only the exact face-auth URL.
 */
package app.router2

import android.net.Uri
import app.account2.AccountModel
import app.activity.ActivityStack
import org.greenrobot.eventbus.EventBus
import app.event.CallStartParams
import app.event.FaceAuthEvent
import app.event.RouteParams
import app.uri.UriQueryParser
import com.teltador.melnolia.appbase.biz.customerservice.CustomerServiceManager

/**
 * 根据url内容，执行跳转动作
 */
object UrlHandler {

    /**
     * 跳转url包含参数时，执行code
     * true已处理，false并未处理
     */
    fun handleUrl(url: String): Boolean {
        // 本次点击事件是礼物详情
        if (url.startsWith(ApiUrls.baseUrl() + "/message/chat/gift")) {
            val params = UriQueryParser.parseQuery(url)
            EventBus.getDefault().post(RouteParams(params))
            return true
        }
        // 本次点击事件是通话
        if (url.startsWith(ApiUrls.baseUrl() + "/call/createCall")) {
            val params = UriQueryParser.parseQuery(url)
            // A call URL whose parameters don't parse returns false, so AppRouter carries on
            // routing it.
            val callParams = CallStartParams.parse(params) ?: return false
            EventBus.getDefault().post(callParams)
            return true
        }
        // 本次点击事件是人工客服
        if (url.startsWith(ApiUrls.baseUrl() + "/setting/customerService") ||
            ("/setting/customerService" == url)) {
            val info = AccountModel.getUserInfo()
            // Without user info the URL falls through to false; with it, true is returned even if
            // no activity is on top.
            if (info != null) {
                val topActivity = ActivityStack.currentActivity
                topActivity?.let {
                    CustomerServiceManager.openCustomerService(it, info)
                }
                return true
            }
        }

        return false
    }

    fun getStringParam(param: Map<String, String>, key: String): String? {
        return param[key]
    }

    fun getIntParam(param: Map<String, String>, key: String): Int? {
        return try {
            // Unparseable text such as "12a", or an out-of-range "2147483648", throws and yields
            // null.
            param[key]?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    fun getLongParam(param: Map<String, String>, key: String): Long? {
        return try {
            param[key]?.toLong()
        } catch (e: Exception) {
            null
        }
    }

    fun handleFaceAuthUri(uri : Uri?): Boolean {
        if (uri != null && uri.toString() == ChatUrls.getFaceAuthUrl()) {
            EventBus.getDefault().post(FaceAuthEvent())
            return true
        }
        return false
    }

}
