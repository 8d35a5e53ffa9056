/*
 * Sets up ARouter from a fixed list of activity routes instead of generated tables. It registers
 * one route group per first path segment, swaps configured interceptors into ARouter's interceptor
 * index by reflection, then runs the library's post-init step so the interceptor service sees
 * them. After init, a lifecycle callback fills each routed activity's public fields from its
 * intent extras. This happens before the activity's code after super.onCreate runs.
 */
package app.arouter

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.enums.TypeKind
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.teltador.baseutil.log.FMLog

/**
 * ARouter with the app's route table registered by hand: no annotation processor runs and no dex is
 * scanned here, so paths, interceptors and @Autowired extras are listed below by class name (a class
 * whose module is not in the build is skipped).
 */
object ARouterProvider {
    /**
     * Each params entry is either "name", where the extra key and field name match, or
     * "extra=field". For "imid=imId", the extra imid fills the field imId.
     */
    private class Route(val path: String, val className: String, val params: List<String> = emptyList())

    private val routes = listOf(
        Route("/main/home", "com.teltador.melnolia.MainActivity"),
        Route("/web/internet", "com.teltador.melnolia.appbase.web.InternalWebViewActivity", listOf("url", "title")),
        Route("/call/fastCallPair", "com.teltador.melnolia.call.fastcallpair.FastCallPairActivity"),
        Route("/intimacy/privilegeInfo", "com.teltador.melnolia.pay.privilege.IntimacyPrivilegeActivity", listOf("uid")),
        Route("/message/chat", "com.teltador.melnolia.message.chat.ChatActivity", listOf("imid=imId", "uid=targetUid")),
        Route("/message/commonPhrasesSetting", "com.teltador.melnolia.message.commonphrases.CommonPhrasesSettingActivity"),
        Route("/message/official", "com.teltador.melnolia.message.official.ChatOfficialActivity", listOf("official_name=officialName", "official_avatar=officialAvatar")),
        Route("/message/serverSayHi", "com.teltador.melnolia.message.history.ServerSayHiContactListActivity"),
        Route("/moment/info", "com.teltador.melnolia.moment.detail.MomentInfoActivity", listOf("moment_id=momentId")),
        Route("/moment/notificationList", "com.teltador.melnolia.moment.notification.MomentNotificationListActivity"),
        Route("/moment/post", "com.teltador.melnolia.moment.post.MomentPostActivity"),
        Route("/moment/userMomentList", "com.teltador.melnolia.moment.usermomentlist.UserMomentListActivity", listOf("uid", "nickname")),
        Route("/setting/aboutUs", "com.teltador.melnolia.me.aboutus.AboutUsActivity", listOf("check_upgrade=checkUpgradeFlag")),
        Route("/setting/accountCancellation", "com.teltador.melnolia.me.accountsecurity.cancellation.AccountCancellationActivity"),
        Route("/setting/accountSecurity", "com.teltador.melnolia.me.accountsecurity.AccountSecurityActivity"),
        Route("/setting/authCenter", "com.teltador.melnolia.me.auth.AuthCenterActivity", listOf("id_only=idOnly")),
        Route("/setting/avatarAuth", "com.teltador.melnolia.me.avatarauth.AvatarAuthActivity"),
        Route("/setting/beauty", "com.teltador.melnolia.me.beauty.BeautyActivity"),
        Route("/setting/bindBankCard", "com.teltador.melnolia.me.bindbankcard.BindBankCardActivity"),
        Route("/setting/feedback", "com.teltador.melnolia.me.feedback.FeedbackActivity"),
        Route("/setting/greet", "com.teltador.melnolia.me.sayhisetting.home.SayHiSettingActivity"),
        Route("/setting/helpCenter", "com.teltador.melnolia.me.helpercenter.HelpCenterActivity", listOf("index=tabIndex")),
        Route("/setting/home", "com.teltador.melnolia.me.setting.SettingActivity"),
        Route("/setting/home_new", "com.teltador.melnolia.me.setting.SettingActivityNew"),
        Route("/setting/idAuth", "com.teltador.melnolia.me.idauth.IdAuthActivity", listOf("id_only=idOnly")),
        Route("/setting/inviteInfo", "com.teltador.melnolia.me.invite.info.InviteInfoActivity"),
        Route("/setting/messageNotify", "com.teltador.melnolia.me.setting.MessageNotifySettingActivity"),
        Route("/setting/passwordSetting", "com.teltador.melnolia.me.accountsecurity.passwordsetting.PasswordSettingActivity"),
        Route("/setting/permissionGuide", "com.teltador.melnolia.me.setting.PermissionGuideActivity"),
        Route("/setting/phoneAuth", "com.teltador.melnolia.me.phoneauth.PhoneAuthActivity"),
        Route("/setting/priceSetting", "com.teltador.melnolia.me.pricesetting.PriceSettingActivity"),
        Route("/setting/privacySetting", "com.teltador.melnolia.me.setting.PrivacySettingActivity"),
        Route("/setting/sayhi/audio", "com.teltador.melnolia.me.sayhisetting.audio.AudioSayHiSettingActivity", listOf("total")),
        Route("/setting/sayhi/picture", "com.teltador.melnolia.me.sayhisetting.picture.PictureSayHiSettingActivity", listOf("total")),
        Route("/setting/sayhi/text", "com.teltador.melnolia.me.sayhisetting.text.TextSayHiSettingActivity", listOf("total")),
        Route("/setting/settingNoDisturb", "com.teltador.melnolia.me.setting.NoDisturbSettingActivity"),
        Route("/setting/welfareCenter", "com.teltador.melnolia.me.welfare.WelfareActivity"),
        Route("/setting/welvoMexPwdSetting", "com.teltador.melnolia.me.accountsecurity.welvomex.WelvoMexInputActivity"),
        Route("/setting/welvoMexSetting", "com.teltador.melnolia.me.accountsecurity.welvomex.WelvoMexActivity"),
        Route("/user/activeInfo", "com.teltador.melnolia.user.activeinfo.UserActiveInfoActivity"),
        Route("/user/blackedUserList", "com.teltador.melnolia.user.black.BlackUserListActivity"),
        Route("/user/edit", "com.teltador.melnolia.user.edit.UserInfoEditActivity"),
        Route("/user/hideOnlineList", "com.teltador.melnolia.user.hideonline.HideOnlineListActivity"),
        Route("/user/info", "com.teltador.melnolia.user.info.UserActivity", listOf("uid=userId")),
        Route("/user/level", "com.teltador.melnolia.user.level.UserLevelActivity"),
        Route("/user/search", "com.teltador.melnolia.user.search.UserSearchActivity"),
        Route("/user/userBackpack", "com.teltador.melnolia.user.backpack.BackpackActivity"),
        Route("/user/userTagEdit", "com.teltador.melnolia.user.tag.UserTagEditActivity", listOf("type=tagType")),
        Route("/user/wechatEdit", "com.teltador.melnolia.user.wechatedit.WechatEditActivity"),
        Route("/wallet/coin/history", "com.teltador.melnolia.pay.coinhistory.CoinHistoryActivity"),
        Route("/wallet/coinPurchase", "com.teltador.melnolia.pay.coinspurchase.CoinRechargeActivity", listOf("target_imid=imId", "cname=cName", "from")),
        Route("/wallet/firstRecharge", "com.teltador.melnolia.pay.firstcharge.FirstRechargeActivity"),
        Route("/wallet/guardUser", "com.teltador.melnolia.pay.guarduser.GuardUserActivity", listOf("uid")),
        Route("/wallet/guardingList", "com.teltador.melnolia.pay.guardlist.GuardListActivity"),
        Route("/wallet/points", "com.teltador.melnolia.pay.pointsexchange.PointsExchangeActivity"),
        Route("/wallet/points/history", "com.teltador.melnolia.pay.pointshistory.PointsHistoryActivity", listOf("type=historyType", "uid=userId")),
        Route("/wallet/vip", "com.teltador.melnolia.pay.vip.VipActivity"),
    )

    /** Interceptors by priority. */
    private val interceptors = mapOf(1 to "app.router.MainInterceptor")

    /**
     * Order matters: first the library init, then the route groups, then the interceptor index,
     * and only then afterInit, which builds the interceptor service from that index.
     */
    fun init(app: Application) {
        ARouter.init(app)
        val router = ARouter.getInstance()
        // Registers the library's own "arouter" group, which holds its internal service routes,
        // such as the interceptor service that afterInit looks up by path.
        router.addRouteGroup(`ARouter$$Group$$arouter`())
        // Routes whose class cannot be loaded are dropped, and the rest are grouped by the first
        // path segment. For example, "/setting/sayhi/audio".split('/') gives ["", "setting",
        // "sayhi", "audio"], so that route's group is "setting".
        routes.mapNotNull { route -> classOrNull(route.className)?.let { route to it } }
            .groupBy { it.first.path.split('/')[1] }
            .forEach { (group, entries) ->
                router.addRouteGroup(IRouteGroup { map ->
                    entries.forEach { (route, cls) ->
                        map[route.path] = RouteMeta.build(RouteType.ACTIVITY, cls, route.path, group,
                            route.params.associate { it.substringBefore('=') to when (cls.getField(it.substringAfter('=')).type) {
                                // Each extra key maps to the TypeKind ordinal of its public
                                // field's type. int, long and boolean keep their kind, and
                                // anything else counts as a string. So "uid=userId" on a long
                                // userId field becomes uid to TypeKind.LONG.ordinal. getField
                                // throws if the field is missing or not public.
                                Integer.TYPE -> TypeKind.INT
                                java.lang.Long.TYPE -> TypeKind.LONG
                                java.lang.Boolean.TYPE -> TypeKind.BOOLEAN
                                else -> TypeKind.STRING
                            }.ordinal }, -1, Int.MIN_VALUE)
                    }
                })
            }
        // The interceptor service reads this index when it is built, which afterInit does.
        @Suppress("UNCHECKED_CAST")
        val index = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            .getDeclaredField("interceptorsIndex").apply { isAccessible = true }
            .get(null) as MutableMap<Int, Class<out IInterceptor>>
        // Removing the priority before putting lets a configured interceptor replace whatever the
        // index holds at that priority. A class that cannot be loaded leaves the index unchanged.
        interceptors.forEach { (priority, name) ->
            @Suppress("UNCHECKED_CAST")
            (classOrNull(name) as Class<out IInterceptor>?)?.let { index.remove(priority); index[priority] = it }
        }
        // Calls the library's afterInit by reflection once the interceptor index is filled in, so
        // the interceptor service it builds reads these interceptors.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        // On Android Q and later, onActivityPreCreated fires before onCreate, so fields are
        // injected first. Older versions never call it, so injection falls back to
        // onActivityCreated, which runs inside the activity's super.onCreate.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) = inject(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The version check keeps Q and later from injecting a second time.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) inject(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * router and getInstance both return the same library singleton.
     */
    fun router(): ARouter = ARouter.getInstance()

    fun getInstance(): ARouter = ARouter.getInstance()

    /** Sets an activity's @Autowired fields from its intent's extras ("extra=field" where the names differ; numbers may come as text). */
    fun inject(activity: Activity) {
        // Matches on the exact runtime class name, so a subclass of a routed activity gets
        // nothing. An activity whose intent has no extras is left alone.
        val route = routes.find { it.className == activity.javaClass.name } ?: return
        val extras = activity.intent?.extras ?: return
        route.params.forEach { param ->
            val name = param.substringBefore('=')
            try {
                @Suppress("DEPRECATION")
                val value = extras.get(name) ?: return@forEach
                val field = activity.javaClass.getField(param.substringAfter('='))
                // Values are converted through their text. A "42" string and an Int 42 both give
                // 42L for a long field. A boolean field is true only for "true" in any letter
                // case, so "1" gives false. A String field takes toString of any value.
                field.set(activity, when (field.type) {
                    java.lang.Long.TYPE -> value.toString().toLong()
                    Integer.TYPE -> value.toString().toInt()
                    java.lang.Boolean.TYPE -> value.toString().toBoolean()
                    String::class.java -> value.toString()
                    else -> value
                })
            } catch (e: Exception) {
                // Any failure, such as a missing public field, text that is not a number, or a
                // value the field cannot hold, is logged and only that param is skipped.
                FMLog.error("ARouterProvider", "inject $name", e)
            }
        }
    }

    /**
     * Only ClassNotFoundException becomes null. Class.forName also runs static initializers, and
     * errors thrown by those still propagate.
     */
    private fun classOrNull(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }
}
