/*
 * Checks every ARouter navigation before it runs and either lets it continue or interrupts it and
 * handles it here. Logged-out users are stopped when the route requires it. Home routes become
 * tab-switch events, and wallet routes open purchase dialogs over the current BaseActivity. Chat
 * routes are blocked when WelvoMexManager has a password, or diverted during fast-call pairing,
 * and every route not interrupted reaches onContinue at the end.
 */
package app.router

import android.content.Context
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.pay.api.IPayApiService
import app.account.AccountManager
import app.activity.ActivityStack
import app.chat.ChatRouteEvent
import app.event.MainSwitchTabEvent
import app.welvomex.WelvoMexManager
import app.uri.UriQueryParser
import org.greenrobot.eventbus.EventBus
import util.ext.isNotBlank

@Interceptor(name = "main", priority = 1)
class MainInterceptor : IInterceptor {

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        FMLog.info(
            "ARouterMainInterceptor",
            "process path=${postcard?.path}, extra=${postcard?.extra}, extras=${postcard?.extras}"
        )
        if (AccountManager.isLoggedIn().not()) {
            // Bundle.getBoolean gives false for an absent key, so the true default applies only
            // when the postcard or its extras are null. A logged-out route without an explicit
            // login flag therefore goes on.
            val needLogin = postcard?.extras?.getBoolean("login") ?: true
            FMLog.debug("ARouterMainInterceptor", "process needLogin=$needLogin")
            if (needLogin) {
                callback?.onInterrupt(HandlerException("需要登录"))
                return
            }
        }
        when (postcard?.path) {
            "/main/home" -> {
                val commonService = Axis.getService(ICommonApiService::class.java)
                commonService?.clearExceptMainAndCalling()
                // Every extra is read as a string; non-string values come back null and are
                // skipped. Each URI with a non-empty tab posts its own event.
                postcard.extras.keySet().forEach { key ->
                    val uri = postcard.extras.getString(key, null)
                    if (uri.isNotBlank()) {
                        val tab: String? = UriQueryParser.getParam(uri, "tab")
                        val subTab: String? = UriQueryParser.getParam(uri, "sub_tab")
                        val clearTopStr: String? = UriQueryParser.getParam(uri, "clear_top")
                        // Only the exact value 1 counts; for example,
                        // tab=a&sub_tab=b&clear_top=true posts tab a, sub tab b and clearTop
                        // false.
                        val clearTop = clearTopStr == "1"
                        if (tab.isNullOrEmpty().not()) {
                            EventBus.getDefault().post(
                                MainSwitchTabEvent(
                                    tab!!,
                                    subTab,
                                    uri,
                                    clearTop
                                )
                            )
                        }
                    }
                }
                // Home is interrupted whether or not any event was posted, so this route never
                // opens a page itself.
                callback?.onInterrupt(HandlerException("拦截主页"))
                return
            }

            "/wallet/coinPurchase" -> {
                FMLog.debug("ARouterMainInterceptor", "COIN_PURCHASE")
                // Only dialog=1 with a BaseActivity on top is handled here; otherwise the route
                // falls through to onContinue.
                postcard.extras.keySet().forEach { key ->
                    val uri = postcard.extras.getString(key, null)
                    if (uri.isNotBlank()) {
                        val dialog: String? = UriQueryParser.getParam(uri, "dialog")
                        val from: String? = UriQueryParser.getParam(uri, "from")
                        val source = from ?: ""
                        val targetImid: String? = UriQueryParser.getParam(uri, "target_imid")
                        val cname: String? = UriQueryParser.getParam(uri, "cname")
                        if (dialog == "1") {
                            (ActivityStack.instance.currentActivity as? BaseActivity)?.let {
                                Axis.getService(IPayApiService::class.java)
                                    .showCoinPurchaseDialog(it, source, targetImid, cname, true)
                                callback?.onInterrupt(HandlerException("拦截主页"))
                                // This return exits process from inside the inline forEach and
                                // let, so later extras are ignored.
                                return
                            }
                        }
                    }
                }
            }

            "/wallet/firstRecharge" -> {
                FMLog.debug("ARouterMainInterceptor", "FIRST_RECHARGE")
                // No flag is needed here. The first non-blank string extra opens the
                // first-recharge dialog when a BaseActivity is on top, and a missing recharge_type
                // is passed as an empty string.
                postcard.extras.keySet().forEach { key ->
                    val uri = postcard.extras.getString(key, null)
                    if (uri.isNotBlank()) {
                        val from: String? = UriQueryParser.getParam(uri, "from")
                        val source = from ?: ""
                        val targetImid: String? = UriQueryParser.getParam(uri, "target_imid")
                        val cname: String? = UriQueryParser.getParam(uri, "cname")
                        val rechargeType: String? = UriQueryParser.getParam(uri, "recharge_type")
                        (ActivityStack.instance.currentActivity as? BaseActivity)?.let {
                            Axis.getService(IPayApiService::class.java)
                                .showFirstRechargeDialog(it, source, targetImid, cname, rechargeType ?: "")
                            callback?.onInterrupt(HandlerException("拦截主页"))
                            return
                        }
                    }
                }
            }

            "/message/chat" -> {
                FMLog.debug("ARouterMainInterceptor", "PATH_MESSAGE_CHAT")
                // A stored password stops every chat route before any other check.
                if (WelvoMexManager.hasPassword()) {
                    callback?.onInterrupt(HandlerException("青少年模式拦截"))
                    return
                }
                // During fast-call pairing a found chat URI is interrupted for the confirm dialog;
                // without one the route continues.
                if (CallRuntime.fastCallPairing || CallRuntime.waitingFastCallPair) {
                    // 视频速配进行时，需要二次确认
                    var uriToChat: String? = null
                    // Each string extra containing the chat path overwrites uriToChat, so the last
                    // match found wins.
                    postcard.extras.keySet().forEach { key ->
                        val uri: String? = postcard.extras.getString(key, null)
                        FMLog.debug("ARouterMainInterceptor", "showCancelFastCallPairDialog pos uri=$uri")
                        if (uri.isNotBlank()) {
                            if (uri!!.contains("/message/chat")) {
                                uriToChat = uri
                            }
                        }
                    }
                    if (uriToChat.isNotBlank()) {
                        // The chat URI is handed to ChatRouteEvent instead of navigating, and the
                        // route is interrupted.
                        EventBus.getDefault().post(ChatRouteEvent(uriToChat!!))
                        callback?.onInterrupt(HandlerException("视频速配拦截"))
                        return
                    }
                }
            }
        }
        // Reached by every route that no branch above interrupted. This includes unmatched paths
        // and logged-out routes whose login flag is false.
        callback?.onContinue(postcard)
    }

    /**
     * No setup is done; process keeps no state between calls.
     */
    override fun init(context: Context?) {
    }
}
