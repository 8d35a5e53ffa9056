/*
 * Wraps the Qiyu Unicorn customer-service SDK: init configures notifications, UI customization and
 * the image loader, lazyInit starts the SDK and pushes the logged-in user, and openCustomerService
 * pushes the user and opens the chat only after the SDK accepts that data. initUserInfo builds a
 * YSFUserInfo from the app's UserInfo, including a persisted random id for guests, and registers
 * an unread-count listener that feeds the main red-point badge. The shared uiCustomization object
 * is given to the SDK in init and later mutated with the user's avatar. logout unregisters the
 * listener and clears the SDK's CRM data.
 */
package com.teltador.melnolia.appbase.biz.customerservice

import android.app.Application
import android.content.Context

import com.teltador.auth.EGender
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents

import kotlin.random.Random

import app.account2.AccountModel
import app.common.DeviceInfo
import app.common.ResourceUtils
import app.config4.AppEnvironment
import app.redpoint.MainRedPointManager
import app.utils.BuildConfigUtil
import app.utils.DeviceUtil
import app.rom.RomInfo
import app.apk.VersionHelper

/**
 * 七鱼客服管理类
 *
 */
object CustomerServiceManager {

    /**
     * The same instance is handed to the SDK in init, so rightAvatar set later in initUserInfo is
     * set on the object the SDK holds.
     */
    private val uiCustomization = UICustomization()

    fun init(application: Application) {
        val info = StatusBarNotificationConfig()
        info.notificationSmallIconId = R.drawable.icon_ntf
        info.notificationExtraType = NotificationExtraTypeEnum.MESSAGE
        val options = YSFOptions()
        options.statusBarNotificationConfig = info
        options.isPullMessageFromServer = true
        val sdkEvents = SDKEvents()
        options.sdkEvents = sdkEvents
        options.uiCustomization = uiCustomization
        // only event type 5 gets a custom processor
        sdkEvents.eventProcessFactory = EventProcessFactory { type ->
            if (type == 5) QiyuPermissionEvent() else null
        }
        // Configures the SDK with the build's app key and the Glide-backed loader; lazyInit calls
        // initSdk afterwards if the SDK reports it is not initialised.
        Unicorn.config(application, BuildConfigUtil.qyAppKey, options, GlideImageLoader(application))
    }

    /**
     * 初始化七鱼客服
     */
    fun initUserInfo(info: UserInfo, callback: (() -> Unit)? = null) {
        FMLog.debug(TAG, "initUserInfo init=${Unicorn.isInit()}")
        if (Unicorn.isInit()) {
            // The false call unregisters the listener before it is added again, so repeated
            // initUserInfo calls leave one registration; registration is skipped while the SDK is
            // not initialised.
            Unicorn.addUnreadCountChangeListener(unreadCountListener, false)
            Unicorn.addUnreadCountChangeListener(unreadCountListener, true)
        }

        val qyUserInfo = YSFUserInfo()
        // Guests (uid 0) get a stable random id; the stored -1 default marks that none has been
        // saved yet.
        val uid = if (info.uid == 0L) {
            CommonDBCache.getLong(R.string.db_random_guest_uid, -1L).let {
                if (it == -1L) {
                    // nextLong(10000000000) lies in 0..9999999999, so adding 10000000000 gives an
                    // 11-digit id from 10000000000 to 19999999999; e.g. 42 becomes 10000000042. It
                    // is saved so later calls reuse the same id.
                    val randomUid = Random.nextLong(10000000000L) + 10000000000L
                    CommonDBCache.put(R.string.db_random_guest_uid, randomUid)
                    randomUid
                } else {
                    it
                }
            }
        } else {
            info.uid
        }
        qyUserInfo.userId = uid.toString()
        qyUserInfo.authToken = "auth-token-from-user-server"
        // E.g. an app name X and version 2.1.0 give "X-And-V2.1.0".
        val sourceName = ResourceUtils.getString(R.string.app_name) + "-And-V${
            VersionHelper.getVersionName(AppEnvironment.applicationContext)
        }"
        val phone = info.phone ?: ""
        val avatar = info.avatar
        val level = info.wealthLevel
        // Any value other than the female one, including an unknown gender, maps to the male
        // honorific.
        val sex = if (info.sex == EGender.FEMALE.value) "女士" else "先生"
        val userDeviceInfo = "sysv=${DeviceInfo.getSystemVersion()}-mode=${DeviceInfo.getModel()}-brand=${
            DeviceInfo.getBrand()
        }-room=${RomInfo.getName()}"
        val userDeviceId =
            "oaid=${DeviceUtil.getOaid()}-imei=${DeviceUtil.getImei()}-aid=${DeviceUtil.getAndroidId()}"
        // createTime is multiplied by 1000 before formatting, so it is treated as seconds and
        // passed on as milliseconds.
        val registerTime = TimeFormatUtil.formatMessageTime(info.createTime * 1_000)
        uiCustomization.rightAvatar = avatar
        // The entries with index and label are the numbered fields; the first three carry name,
        // phone (marked hidden) and avatar without an index.
        val userData = """[
            {"key":"real_name", "value":"${info.nickname}"},
            {"key":"mobile_phone", "hidden":true, "value":"$phone"},
            {"key":"avatar", "value": "$avatar"},
            {"index":1, "key":"uid", "label":"ID", "value":"$uid"},
            {"index":2, "key":"gender", "label":"性别", "value":"$sex"},
            {"index":3, "key":"source", "label":"来源", "value":"$sourceName"},
            {"index":4, "key":"level", "label":"等级", "value":"$level"},
            {"index":5, "key":"createTime", "label":"注册时间", "value":"$registerTime"},
            {"index":6, "key":"device", "label":"设备", "value":"$userDeviceInfo"},
            {"index":7, "key":"deviceId", "label":"设备ID", "value":"$userDeviceId"},
            {"index":8, "key":"avatar", "label":"头像", "value":"$avatar"},
            ]"""
        FMLog.debug(TAG, "userData:$userData")
        qyUserInfo.data = userData

        // The caller's callback runs only through UserInfoCallback.onSuccess; the returned value
        // is only logged.
        val setUserInfoResult = Unicorn.setUserInfo(qyUserInfo, UserInfoCallback(callback))
        FMLog.debug(TAG, "openServiceActivity setUserInfoResult=$setUserInfoResult")
    }

    /**
     * Forwards success to the caller's callback; failure and exception only log, so
     * openCustomerService does not open the chat in those cases.
     */
    private class UserInfoCallback(
        private val callback: (() -> Unit)?
    ) : RequestCallback<Void> {

        override fun onSuccess(result: Void?) {
            FMLog.info(TAG, "openServiceActivity setUserInfo onSuccess")
            callback?.invoke()
        }

        override fun onFailed(code: Int) {
            FMLog.error(TAG, "openServiceActivity setUserInfo onFailed=$code")
            // Error code 702 triggers logout, which drops the unread listener and clears the CRM
            // info.
            if (code == 702) {
                logout()
            }
        }

        override fun onException(exception: Throwable?) {
            FMLog.error(TAG, "openServiceActivity setUserInfo onException=$exception")
        }
    }

    /**
     * 懒加载初始化
     */
    fun lazyInit() {
        FMLog.debug(TAG, "lazyInit init=${Unicorn.isInit()}")
        if (!Unicorn.isInit()) {
            Unicorn.initSdk()
        }
        // Nothing is pushed when no user is logged in.
        AccountModel.userInfo?.run {
            FMLog.debug(TAG, "lazyInit getUserInfo init=${Unicorn.isInit()}")
            if (Unicorn.isInit()) {
                initUserInfo(this)
            } else {
                // If the SDK is still not initialised, retries once after 500 ms on the main
                // thread without checking again; initUserInfo then skips listener registration if
                // the SDK is still not ready.
                FMTaskExecutor.lazyInstance().postToMainDelayed({
                    initUserInfo(this)
                }, 500)
            }
        }
    }

    /**
     * 退出登录清理数据
     */
    fun logout() {
        FMLog.info(TAG, "logout")
        // Passing false removes the listener, so the badge stops receiving unread counts after
        // logout.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false)
        Unicorn.clearCrmInfo()
    }

    /**
     * 未读消息数监听
     */
    private val unreadCountListener = UnreadCountChangeListener { unreadCount ->
        FMLog.info(TAG, "UnreadCountChangeListener=$unreadCount")
        MainRedPointManager.setManualCustomerServiceUnread(unreadCount)
    }

    /**
     * 打开客服界面
     */
    fun openCustomerService(context: Context, user: UserInfo) {
        // The chat is opened inside the success callback, so it starts only once the SDK has
        // accepted the user's data.
        initUserInfo(user) {
            val consultSource = ConsultSource(
                null,
                ResourceUtils.getString(R.string.app_name_placeholder),
                null
            )
            consultSource.groupId = BuildConfigUtil.initTime
            Unicorn.openServiceActivity(context, context.getString(R.string.customer_service_title), consultSource)
        }
    }

    private val TAG = CustomerServiceManager::class.java.simpleName
}
