/*
 * Connects the user module to the rest of the app. It opens user screens, fetches user, online-tag
 * and intimacy lists over HTTP, checks and sends greetings (say-hi), and shows the level-upgrade
 * and avatar-auth dialogs. The instance registers on EventBus when built. A login event with state
 * 1 attaches one IM observer to two notification types; that observer either refetches the current
 * user's info or applies a level upgrade. An upgrade that arrives while the top page is not "main"
 * or "chat" waits in one cached field until onActivityResumed meets such a page. Greeting work
 * goes through one lazily built SayHiModel, and each HTTP list call reports through a nested
 * callback that hands back a list on both success and failure.
 */
package com.teltador.melnolia.user.service

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import app.account.AccountManager
import app.account2.AccountModel
import app.activity.ActivityStack
import app.config4.AppEnvironment
import app.event.LoginEvent
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.protocol.ErrorCodes
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.ui.showDialog
import app.userlevel.NtfUserLevelUpgrade
import com.teltador.auth.EGender
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.CheckCanSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserIntimacyResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserIntimacyData
import com.teltador.melnolia.appbase.biz.user.pojo.UserOnlineTag
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.dialog.UserLevelUpgradeDialog
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.TextEditConfigure
import com.teltador.melnolia.user.api.sayHiByServer
import com.teltador.melnolia.user.edit.UserInfoEditActivity
import com.teltador.melnolia.user.edit.contentedit.UserInfoContentEditActivity
import com.teltador.melnolia.user.info.UserActivity
import com.teltador.melnolia.user.photopreview.UserPhotoPreviewActivity
import com.teltador.melnolia.user.relationship.FollowersFansFragment
import com.teltador.melnolia.user.relationship.RelationshipActivity
import com.teltador.melnolia.user.relationship.RelationshipFragment
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import com.previewlibrary.GPreviewBuilder
import app.http.HttpCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zh.FetchOnlineTagsRequest
import zh.FetchUserDetailRequest
import zh.FetchUserInfoRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Collections

@Keep
class UserApiService : IUserApiService {

    companion object {
        private const val TAG = "UserApiService"
    }

    /**
     * Holds at most one pending level upgrade; a newer one overwrites an older one, and it is
     * cleared on initService, on login, and whenever a dialog is shown.
     */
    private var cacheNtfUserLevelUpgrade: NtfUserLevelUpgrade? = null

    /**
     * Built on first use, so no SayHiModel exists until a greeting method or a login event touches
     * it.
     */
    private val sayHiModel by lazy {
        SayHiModel()
    }

    init {
        // Registration lasts for the life of the instance; onLoginEvent is the only subscriber
        // method and runs on the main thread.
        EventBus.getDefault().register(this)
    }

    /**
     * Drops any pending dialog and detaches the observer from every listened type; onLoginEvent
     * attaches it again, so calling this before login leaves no IM notifications handled.
     */
    override fun initService() {
        cacheNtfUserLevelUpgrade = null
        ntfTypeArr.forEach {
            ImClient.removeObserver(it, imCustomObserver)
        }
    }

    /**
     * The same array drives both addObserver and removeObserver, so adding a type here keeps
     * attach and detach in step.
     */
    private val ntfTypeArr = intArrayOf(
        17,
        23
    )

    /**
     * Dispatches on the parsed notification type; a null parsed content or any other type matches
     * no branch and is ignored.
     */
    private val imCustomObserver = ImCustomNotificationObserver {
        when (it.getParsedContent()?.type) {
            17 -> {
                // Type 17 launches a coroutine on IO in a fresh scope tied to no lifecycle; the
                // getUserInfo result is not used in this method.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    UserRepositories().getUserInfo(
                        AccountManager.uid,
                        "other"
                    )
                }

            }

            23 -> {
                // Type 23 acts only when the notification carries ntfJson; without it nothing
                // happens.
                it.getParsedContent()?.ntfJson?.let { ntf ->
                    ntfUserLevelUpgrade(ntf)
                }
            }
        }

    }

    /**
     * 用户等级变更
     */
    private fun ntfUserLevelUpgrade(ntfJson: String) {
        // If parsing fails and yields null, neither the account level nor the dialog state
        // changes.
        val levelUpgrade = NtfUserLevelUpgrade.fromJson(ntfJson)
        if (levelUpgrade != null) {

            // The in-memory level is updated before the show-or-defer choice, so it changes even
            // when the dialog waits or is never shown.
            AccountModel.userInfo?.updateUserLevel(levelUpgrade.level, levelUpgrade.levelIcon)

            // With no current activity the level is still updated, but the upgrade is neither
            // shown nor cached, so no dialog follows.
            val ctx = ActivityStack.instance.currentActivity
            if (ctx != null) {
                // Only a BaseNativeActivity whose page name is "main" or "chat" shows the dialog
                // now; any other activity, native or not, defers it.
                val show =
                    if (ctx is BaseNativeActivity) ctx.getPageName() in
                            arrayListOf("main", "chat") else false
                if (show) {
                    // Clearing first stops an older deferred upgrade from appearing later on
                    // resume after this newer one.
                    cacheNtfUserLevelUpgrade = null
                    UserLevelUpgradeDialog(ctx, levelUpgrade).show()
                } else {
                    cacheNtfUserLevelUpgrade = levelUpgrade
                }
            }

        }
    }

    /**
     * Counterpart of the deferral: on a "main" or "chat" page the cached upgrade is shown through
     * showDialog and then cleared, so each upgrade is shown once.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseNativeActivity) {
            if (activity.getPageName() in
                arrayListOf("main", "chat")
            ) {

                cacheNtfUserLevelUpgrade?.let {
                    showDialog(UserLevelUpgradeDialog(activity, it))
                    cacheNtfUserLevelUpgrade = null
                }
            }
        }
    }

    /**
     * 跳转 用户信息编辑
     */
    override fun toUserInfoEditActivity(ctx: Context) {
        // Starting an activity from a non-Activity context on Android needs
        // FLAG_ACTIVITY_NEW_TASK, hence the check.
        val intent = Intent(ctx, UserInfoEditActivity::class.java)
        if (ctx !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ctx.startActivity(intent)
        // When the app is in the background it also routes "user_info_edit" through AppRouter
        // after starting the activity.
        if (AppEnvironment.instance.isInBackground) {
            AppRouter.routeUrl("user_info_edit")
        }
    }


    /**
     * Only uid is put in the intent; at the clearTop step the flags hold either 0 or NEW_TASK, so
     * the xor adds CLEAR_TOP, giving NEW_TASK|CLEAR_TOP from a non-Activity context.
     */
    override fun toUserInfoActivity(ctx: Context, uid: Long, info: UserInfo?, clearTop: Boolean) {
        val intent = Intent(ctx, UserActivity::class.java)
        intent.putExtra("uid", uid)
        if (ctx !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (clearTop) {
            intent.flags = intent.flags xor Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        ctx.startActivity(intent)
    }

    override fun getUserInfoListByImIdList(
        imIdList: List<String>,
        callback: (List<UserInfo>) -> Unit
    ) {
        // The callback receives the server list, or an empty list on a null response or on
        // failure.
        val request = FetchUserInfoRequest(imIdList)
        HttpMaster.INSTANCE.request(
            request,
            UserInfoListCallback(callback)
        )
    }


    override suspend fun sayHiByServer(
        isBatch: Int,
        uid: Long,
        notify: Boolean,
        aiText: String, ignoreHadSayHi: Boolean
    ): ApiResult<Boolean> {
        // The single-uid form wraps the uid in an immutable one-element list and uses the list
        // overload.
        return sayHiByServer(isBatch, Collections.singletonList(uid), notify, aiText, ignoreHadSayHi)
    }


    override suspend fun sayHiByServer(
        isBatch: Int,
        uidList: List<Long>,
        notify: Boolean,
        aiText: String, ignoreHadSayHi: Boolean
    ): ApiResult<Boolean> {
        // SayHiModel takes the uid list first and isBatch second, unlike this method's parameter
        // order.
        return sayHiModel.sayHiByServer(uidList, isBatch, notify, aiText, ignoreHadSayHi)
    }


    override fun hadSayHi(uid: Long): Boolean {
        return sayHiModel.hadSayHi(uid)
    }


    override suspend fun trySayHi(uid: Long, imAccId: String): ApiResult<Boolean> {
        return sayHiModel.trySayHi(uid, imAccId)
    }

    override fun setHadSayHi(uid: Long) {
        sayHiModel.setHadSayHi(uid)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.instance.debug(TAG, "onLoginEvent ${event.state}")
        if (event.state == 1) {

            // Runs only for login state 1 (logged in). It registers the IM observers, resets say-hi
            // state through onLogout and drops any pending level dialog.
            ntfTypeArr.forEach {
                ImClient.addObserver(it, imCustomObserver)
            }

            sayHiModel.onLogout()

            cacheNtfUserLevelUpgrade = null
        }
    }

    override fun toContentEdit(
        activity: Activity,
        uid: Long,
        editType: String,
        configure: TextEditConfigure
    ) {
        UserInfoContentEditActivity.start(
            activity, uid, editType, configure
        )
    }


    /**
     * The tab id travels under "key_tab_id"; the caller's context starts the activity directly.
     */
    override fun toRelationshipActivity(context: Context, tabId: Int) {
        val intent = Intent(context, RelationshipActivity::class.java)
            .putExtra("key_tab_id", tabId)
        context.startActivity(intent)
    }

    /**
     * Returns a class name rather than an instance, so the caller builds the fragment itself.
     */
    override fun getRelationshipFragment(): String {
        return RelationshipFragment::class.java.name
    }

    override fun getFollowersFansFragment(): String {
        return FollowersFansFragment::class.java.name
    }


    override fun showBatchSayHiErrDialog(activity: Activity, batchSayHiResp: BatchSayHiResp) {

        // Title, message and button labels come straight from the server response; clicks are
        // handled by BatchSayHiErrDialogCallback.
        showDialog(
            CommonDialog(
                activity,
                CommonDialogConfig(
                    batchSayHiResp.title,
                    message = batchSayHiResp.message,
                    negativeButton = batchSayHiResp.negativeButton,
                    positiveButton = batchSayHiResp.positiveButton,
                ),
                BatchSayHiErrDialogCallback(batchSayHiResp),
                "BatchSayHiErrDialog"
            )
        )

    }

    /**
     * Each button dismisses the dialog first, then routes to its own URL; an empty URL only closes
     * the dialog.
     */
    class BatchSayHiErrDialogCallback(private val resp: BatchSayHiResp) :
        CommonDialog.OnDialogClickListener {

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            if (resp.positiveJumpUrl.isNotEmpty()) {
                AppRouter.routeUrl(resp.positiveJumpUrl)
            }
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
            if (resp.negativeJumpUrl.isNotEmpty()) {
                AppRouter.routeUrl(resp.negativeJumpUrl)
            }
        }
    }


    override fun photoPreview(
        act: Activity,
        imgList: List<IThumbViewInfo>,
        position: Int,
        uid: Long,
        userInfo: UserInfo?,
        supportEdit: Boolean
    ) {
        // These extras reach UserPhotoPreviewActivity through putExtraMap; userInfo may be null in
        // the map.
        val maps = hashMapOf(
            "uid" to uid,
            "user_info" to userInfo,
            "support_edit" to supportEdit
        )
        // The preview opens at position with single-fling paging, drag disabled and a dot
        // indicator.
        GPreviewBuilder.from(act)
            .to(UserPhotoPreviewActivity::class.java)//设置当前类
            .setData(imgList)
            .setCurrentIndex(position)//设置默认显示哪张
            .setSingleFling(true)
            .setDrag(false)
            .setType(GPreviewBuilder.IndicatorType.Dot)
            .putExtraMap(maps)
            .start()
    }


    override fun getUserOnlineTagList(
        uids: List<Long>,
        imIds: List<String>,
        callback: (List<UserOnlineTag>) -> Unit
    ) {
        // Only when both lists are empty does the callback run at once with an empty list and no
        // request is sent; one non-empty list is enough to send it.
        if (uids.isEmpty() && imIds.isEmpty()) {
            callback.invoke(listOf())
            return
        }

        FMLog.instance.debug(TAG, "getUserOnlineTagList ${uids.size}")
        val request = FetchOnlineTagsRequest(uids, imIds)
        HttpMaster.INSTANCE.request(
            request,
            OnlineTagListCallback(callback)
        )
    }

    override fun getUserIntimacyList(
        uids: List<Long>,
        imIds: List<String>,
        scene: Int,
        callback: (List<UserIntimacyData>) -> Unit
    ) {
        // No empty-input check is made here, so empty uids and imIds still send a request.
        FMLog.instance.debug(TAG, "getUserIntimacyList $scene")
        val request = FetchUserDetailRequest(uids, imIds, scene)
        HttpMaster.INSTANCE.request(
            request,
            IntimacyListCallback(callback)
        )
    }

    /**
     * Returns the dialog already shown so the caller can keep or dismiss it, or null when no
     * prompt is needed.
     */
    override fun checkAvatarAuth(
        activity: Activity,
        finishOnCancel: Boolean,
        scene: Int
    ): CommonDialog? {
        // Prompts only when avatarAuth is not 1 and sex equals the female value; with no userInfo,
        // avatarAuth != 1 holds but the sex check fails, so no dialog appears.
        if (AccountModel.userInfo?.avatarAuth != 1 &&
            AccountModel.userInfo?.sex == EGender.FEMALE.value
        ) {
            val callback = AvatarAuthDialogCallback(finishOnCancel, activity, scene)
            val title = activity.getString(R.string.avatar_un_auth_dialog_title)
            val message = activity.getString(R.string.avatar_un_auth_dialog_message)
            val positive = activity.getString(R.string.avatar_un_auth_dialog_positive_btn)
            val negative = activity.getString(R.string.dialog_button_cancel)
            val con = CommonDialogConfig(
                title, message = message, negativeButton = negative, positiveButton = positive,
                cancelable = false, canceledOnTouchOutside = false,
            )
            // cancelable and canceledOnTouchOutside are false, so only the two buttons close this
            // dialog.
            return CommonDialog(activity, con, callback, "UserApiAvatarAuthDialog").apply {
                show()
            }

        }
        FMLog.instance.debug(TAG, "checkAvatarAuth ${AccountModel.userInfo?.avatarAuth}")
        return null
    }

    override suspend fun checkCanSayHi(
        uid: Long,
        imAccId: String,
        userInfo: UserInfo,
        notify: Boolean,
        openChat: Boolean
    ): ApiResult<Boolean> {

        // Fetches the switch first; the greeting is sent only when the server allows it, and every
        // failure path comes back as ApiError.
        FMLog.instance.info(TAG, "checkCanGreet $uid")

        val result = sayHiModel.fetchSayHiSwitch(uid)
        return when (result) {
            is ApiResult.ApiSuccess -> {

                val resp: JBResponse<CheckCanSayHiResp> = result.data
                // Only the exact string "Y" allows a greeting; null data or any other value gives
                // the forbidden error below.
                val canSay = resp.data?.canSayHi == "Y"
                if (canSay) {
                    val sayHiResult = sayHiByServer(0, uid, notify)
                    // Chat opens automatically only when openChat is set, the greeting succeeded
                    // and the current user is not female. A null userInfo counts as not female.
                    // The chat opens over whatever activity is on top.
                    if (openChat && sayHiResult.isSuccess() && AccountModel.userInfo?.isFemale() != true) {
                        // 自动跳转聊天
                        ActivityStack.instance.currentActivity?.let {
                            Axis.getService(IMessageApiService::class.java)
                                .toChat(it, userInfo.uid, userInfo.imAccId, userInfo)
                        }
                    }
                    sayHiResult
                } else {
                    // A refused greeting reports CODE_FORBIDDEN with the server's message, not a
                    // transport error.
                    ApiResult.ApiError(
                        ErrorInfo(ErrorCodes.CODE_FORBIDDEN, resp.msg),
                        false
                    )
                }
            }

            is ApiResult.ApiError -> {
                // The network error is kept but rewrapped with the flag set to false, matching the
                // refused case.
                ApiResult.ApiError(result.error, false)
            }
        }

    }


    /**
     * Both outcomes invoke the callback, with an empty list on a null response or on failure, so
     * callers never wait without an answer.
     */
    class OnlineTagListCallback(private val callback: (List<UserOnlineTag>) -> Unit) :
            HttpCallback<List<UserOnlineTag>> {

        override fun onSuccess(from: DataFrom, resp: List<UserOnlineTag>?) {
            FMLog.instance.debug(TAG, "getUserOnlineTagList success resp=${resp?.size}")

            callback.invoke(resp ?: listOf())
        }

        override fun onFailure(
            from: DataFrom,
            rsp: HttpErrorRsp?
        ) {
            FMLog.instance.info(TAG, "getUserOnlineTagList failed ${rsp}")
            callback.invoke(listOf())
        }
    }

    class IntimacyListCallback(private val callback: (List<UserIntimacyData>) -> Unit) :
            HttpCallback<GetUserIntimacyResp> {

        override fun onSuccess(from: DataFrom, resp: GetUserIntimacyResp?) {
            FMLog.instance.debug(
                TAG,
                "getUserInfoListByImIdList success resp=${resp?.intimacyList?.size}"
            )

            // A null response or a null intimacyList both become an empty list.
            callback.invoke(resp?.intimacyList ?: ArrayList())
        }

        override fun onFailure(
            from: DataFrom,
            rsp: HttpErrorRsp?
        ) {
            FMLog.instance.info(TAG, "getUserInfoListByImIdList failed ${rsp}")
            callback.invoke(ArrayList())
        }
    }


    /**
     * As with the other list callbacks, failure is reported as an empty list, so callers cannot
     * tell "no users" from a failed request.
     */
    class UserInfoListCallback(private val callback: (List<UserInfo>) -> Unit) :
            HttpCallback<List<UserInfo>> {

        override fun onSuccess(from: DataFrom, resp: List<UserInfo>?) {
            FMLog.instance.debug(
                TAG,
                "getUserInfoListByImIdList success resp=${resp?.size}"
            )

            callback.invoke(resp ?: ArrayList())
        }

        override fun onFailure(
            from: DataFrom,
            rsp: HttpErrorRsp?
        ) {
            FMLog.instance.debug(TAG, "getUserInfoListByImIdList failed ${rsp?.code} ${rsp?.message}")
            callback.invoke(ArrayList())
        }
    }

    /**
     * Holds the activity that showed the dialog, so the positive action opens avatar auth from it
     * and the negative action can finish it.
     */
    class AvatarAuthDialogCallback(
        private val finishOnCancel: Boolean,
        private val activity: Activity, private val scene: Int
    ) :
            CommonDialog.OnDialogClickListener {

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            // If no IMeApiService is registered, the safe call skips navigation and the dialog is
            // only dismissed.
            Axis.getService(IMeApiService::class.java)?.toAvatarAuth(activity)

            // The click statistic is posted only when scene is 6; other scenes navigate without
            // it.
            if (scene == 6) {
                StatisticsUtil.postEvent("MsgRealPersonAuthBtnClick")
            }
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
            // The activity finishes only when finishOnCancel is set and the user is not logged in;
            // a logged-in user stays on the page after cancelling.
            if (!AccountManager.isLoggedIn() && finishOnCancel) {
                activity.finish()
            }
        }

    }
}
