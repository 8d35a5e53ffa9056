/*
 * Shows the profile page for the uid passed in by the route. It hosts four fragments (top area,
 * extra info, tags, moments) and a bottom bar with follow, say-hi and video call actions.
 * initViews asks UserVM to load data, and the observers set up in initListener push each result
 * into the bottom layout, the menu dialog and the cached userStatus. A lazily built menu dialog
 * leads to remark editing, hiding online status, blocking and reporting. EventBus handlers, live
 * between onCreate and onDestroy, keep the cached user info in step with changes for the same uid.
 */
package com.teltador.melnolia.user.info

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.TextEditConfigure
import com.teltador.melnolia.user.databinding.UserActivityBinding
import com.teltador.melnolia.user.edit.UserEditBaseActivity
import com.teltador.melnolia.user.edit.contentedit.UserInfoContentEditActivity
import com.teltador.melnolia.user.info.moment.UserMomentFragment
import com.teltador.melnolia.user.info.moreinfo.UserMoreInfoFragment
import com.teltador.melnolia.user.info.taglist.UserTagListFragment
import com.teltador.melnolia.user.info.top.UserTopFragment
import com.teltador.melnolia.user.info.widget.UserBottomLayout
import app.event.SayHiResultEvent
import app.event.UidFlagEvent
import app.event.UserBlackStatusEvent
import app.event.UserRelationshipUpdateEvent
import app.common.ResourceUtils
import app.misc.BlackUserDialog
import app.viewutil.setVisibleIf
import user.follow.UnfollowDialogHelper
import toast.ToastUtil
import util.ext.showToast
import tl.UserMenuDialog
import app.statusbar.StatusBarConfig
import callback.ActionCallback
import org.greenrobot.eventbus.EventBus

@Route(path = "/user/info")
class UserActivity : UserEditBaseActivity() {

    companion object

    /**
     * Built on the first menu tap and reused after that. Until then it is null, so observers
     * update it through ?., and onMenuClick reapplies the cached state each time it opens.
     */
    private var menuDialog: UserMenuDialog? = null

    /**
     * Latest result of userStatusResult. It seeds the menu's blacked state and is changed in place
     * by block results and black-status events.
     */
    private var userStatus: UserCheckStatus? = null

    /**
     * Assigned by route injection from the "uid" extra. A value of 0 means it was missing, which
     * initArguments rejects.
     */
    @JvmField
    @Autowired(name = "uid")
    var userId: Long = 0

    /**
     * Inflated with no parent; its root is also the view that createConfig gives to the status bar
     * config.
     */
    private val binding: UserActivityBinding by lazy {
        UserActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so every call here shares the same
     * instance.
     */
    private val viewModel: UserVM by lazy {
        ViewModelProvider(this).get(UserVM::class.java)
    }

    /**
     * The fragments are created with the activity but attached only in initArguments, and only
     * once the uid check passes.
     */
    private val topFragment: UserTopFragment = UserTopFragment()

    private val momentFragment: UserMomentFragment = UserMomentFragment()

    private val tagListFragment: UserTagListFragment = UserTagListFragment()

    private val moreInfoFragment: UserMoreInfoFragment = UserMoreInfoFragment()

    /**
     * Transparent status bar with light (not dark) icons, laid over the root view.
     */
    override fun createConfig() = StatusBarConfig(rootView = binding.root).apply {
        statusBarDarkFont = false
        statusBarColor = com.teltador.framework.ui.R.color.color_transparent
    }

    override fun initArguments(intent: Bundle?) {
        // The uid is set before the zero check, so the view model holds it even on the failing
        // path; isSelf and the load calls rely on it.
        viewModel.uid = userId
        // A missing uid shows a parameter error and finishes before any fragment is attached.
        if (userId == 0L) {
            ToastUtil.showResourceLong(com.teltador.framework.ui.R.string.common_param_error)
            finish()
            return
        }

        // replace keeps exactly one of these fragments in each container; commit runs the
        // transaction later, not at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutTop, topFragment)
            .replace(R.id.layoutMoreInfo, moreInfoFragment)
            .replace(R.id.layoutTag, tagListFragment)
            .replace(R.id.layoutMomentList, momentFragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with unregister in onDestroy; the @Subscribe handlers below receive events only
        // while registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Starts the stay-time report for this uid with page type 1; onPause ends the same page
        // type. The ?. skips reporting when the service is absent.
        Axis.getService(IMixApiService::class.java)?.pageStayReportResume(userId, 1)
        // Video call button info is reloaded on every resume, and only when viewing someone else.
        if (!viewModel.isSelf()) {
            viewModel.loadVideoCallButtonInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        Axis.getService(IMixApiService::class.java)?.pageStayReportPause(1)
    }

    override fun initListener() {
        super.initListener()

        this.binding.bottomLayout.mListener = object : UserBottomLayout.ActionListener {
            override fun onFollowClicked() {

                // If checkSameSex returns true, the action stops here; each of the three bottom
                // actions makes this check first.
                if (viewModel.checkSameSex()) {
                    return
                }
                val userInfo = viewModel.userInfo ?: return
                // The relationship is refreshed only when the dialog's action callback fires, not
                // when the dialog opens.
                UnfollowDialogHelper.showUnfollowDialog(
                    this@UserActivity,
                    userInfo,
                    "updateRelationship",
                    object : ActionCallback {
                        override fun onAction() {
                            viewModel.refreshRelationship()
                        }
                    }
                )
            }

            override fun onSayHiClicked() {
                if (viewModel.checkSameSex()) {
                    return
                }
                val userInfo = viewModel.userInfo
                // With no info loaded yet, the tap only triggers a reload and sends nothing; the
                // user must tap again.
                if (userInfo == null) {
                    viewModel.loadUserInfo()
                    return
                }
                viewModel.sayHi(this@UserActivity, userInfo)
            }

            override fun onVideoCallClicked() {
                if (viewModel.checkSameSex()) {
                    return
                }
                // Source "profile", target uid and IM account (empty if info is not loaded yet),
                // followed by three zero values.
                val param = CreateOrAnswerCallParam(
                    "profile",
                    userId,
                    viewModel.userInfo?.imAccId.orEmpty(),
                    0,
                    0,
                    0
                )
                Axis.getService(ICallApiService::class.java)?.createCallParam(
                    this@UserActivity,
                    param
                )
            }
        }

        this.binding.backButton.setOnClickListener { onBackClick(it) }

        this.binding.ivBtnMenu.setOnClickListener { onMenuClick(it) }

        // The status is cached before any dialog shows. A deleted user takes precedence over a
        // banned one, and both cases open a dialog that finishes the activity.
        viewModel.userStatusResult.observe(this, { state ->
            this@UserActivity.userStatus = state
            menuDialog?.setBlacked(state.isBlacked())
            if (state?.isDelete() == true) {
                showBannedDialog(ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_delete_tips))
            } else if (state?.isBanned() == true) {
                showBannedDialog(
                    state.bannedTips ?: ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_banned_tips)
                )
            }
        })


        // Error 20050 opens the batch dialog only when its value is a BatchSayHiResp; with any
        // other value nothing is shown. Other errors show a toast, and success only hides loading.
        viewModel.sayHiResult.observe(this, { result: ApiResult<Boolean> ->
            hideLoading()
            if (result is ApiResult.ApiError) {
                if (result.error.code == 20050) {
                    when (val resp = result.value) {
                        is BatchSayHiResp -> {
                            Axis.getService(IUserApiService::class.java)
                                .showBatchSayHiErrDialog(this@UserActivity, resp)
                        }
                    }
                } else {
                    showToast(result.error.message)
                }
            }
        })

        viewModel.userInfoResult
            .observe(this, { result: ApiResult<JBResponse<UserInfo>> ->
                when (result) {
                    is ApiResult.ApiError -> {
                        // Code 10001 closes the page; the error toast is still shown after finish.
                        if (result.error.code == 10001) {
                            finish()
                        }
                        showToast(result.error.message)
                    }
                    is ApiResult.ApiSuccess -> {
                        // The menu button appears only for other users and only once info arrives;
                        // null data leaves the views unchanged.
                        val userInfo: UserInfo? = result.data.data
                        userInfo?.let {
                            binding.ivBtnMenu.setVisibleIf((!viewModel.isSelf()))
                            binding.bottomLayout.setUserInfo(it)
                        }
                    }
                }
            })

        viewModel.hasWelfareResult.observe(this, {
            binding.bottomLayout.setRedEnvelopeVisible(it)
        })

        //call按钮
        viewModel.videoCallButtonResult.observe(this, {
            binding.bottomLayout.setVideoCallButtonInfo(it)
        })

        //拉黑/取消拉黑
        viewModel.blackUserResult.observe(this, { result ->
            hideLoading()
            if (result is ApiResult.ApiError) {
                showToast(result.error.message)
            } else if (result is ApiResult.ApiSuccess) {
                // The value holds the requested block state as an Int. A value of 1 sets the
                // blacked flag, and any other value clears it.
                val isBlack = result.value as Int
                userStatus?.setBlackedFlag(isBlack == 1)
                showToast(result.data.msg)
            }
        })

        // 隐藏在线状态设置
        viewModel.hideOnlineStatusResult.observe(this, { result ->
            hideLoading()
            if (result is ApiResult.ApiError) {
                showToast(result.error.message)
            } else if (result is ApiResult.ApiSuccess) {
                // A server errmsg is shown even on success. The Boolean value is the new hide
                // state, pushed into the menu if it already exists.
                val status = result.data.result
                status?.errmsg?.let {
                    showToast(it)
                }
                val hideOnline = result.value as Boolean
                this.menuDialog?.setHideOnlineStatus(hideOnline)
            }
        })

    }

    override fun initViews() {
        // For one's own profile only the welfare check runs. For others, the visit is recorded and
        // status and hide-online state are loaded.
        if (viewModel.isSelf()) {
            viewModel.checkUserInfoEditWelfare()
        } else {
            viewModel.visitUser(userId)
            viewModel.loadUserStatus()
            viewModel.loadHideOnlineStatus()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMenuClick(view: View) {
        // Built once; the callbacks send each menu action back into this activity.
        if (menuDialog == null) {
            menuDialog = UserMenuDialog(
                this, userId,
                object : UserMenuDialog.Callback {
                    override fun onRemarkClick() {
                        // Opens the remark editor prefilled with the current remark, limited to 30
                        // characters on a single line.
                        UserInfoContentEditActivity.start(
                            this@UserActivity, userId,
                            "remark_name",
                            TextEditConfigure(
                                title = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_menu_remarks),
                                inputHint = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_custom_remarks_hint),
                                oldContent = viewModel.userInfo?.remarkName.orEmpty(),
                                maxInput = 30,
                                singleLine = true
                            )
                        )
                    }

                    override fun onHideOnlineClick(isHide: Boolean) {
                        // Passes isHide to setFollowState, which sends it to
                        // updateHideOnlineStatus.
                        setFollowState(isHide)
                    }

                    override fun onBlackClick(blackType: Int) {
                        blockUser(blackType)
                    }

                    override fun onReportClick() {
                        trackPageView()
                    }
                }
            )
        }
        // Cached state is applied before every show, so results that arrived while the dialog was
        // null or hidden are reflected.
        userStatus?.let {
            menuDialog?.setBlacked(it.isBlacked())
        }
        menuDialog?.setHideOnlineStatus(viewModel.hideOnlineStatus)
        menuDialog?.show()
    }

    private fun blockUser(blackType: Int) {
        val userInfo = viewModel.userInfo ?: return
        // Loading shows and the request is sent only after the dialog is confirmed; the
        // blackUserResult observer hides loading.
        BlackUserDialog.showBlackDialog(blackType) {
            showLoading()
            viewModel.blackUser(userId, userInfo.imAccId, blackType)
        }
    }

    private fun setFollowState(follow: Boolean) {
        // Without loaded info, nothing is sent and no loading is shown, so there is nothing for
        // the observer to hide.
        if (viewModel.userInfo == null) return
        showLoading()

        viewModel.updateHideOnlineStatus(userId, follow)
    }

    private fun showBannedDialog(tips: String) {
        // Cannot be cancelled; the only way out is the positive button, which dismisses the dialog
        // and finishes the activity.
        CommonDialog(
            this, CommonDialogConfig(
                message = tips,
                positiveButton = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.common_get_it),
                cancelable = false
            ), object : CommonDialog.OnDialogClickListener {
                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }
            }, "UserDeleteWarnDialog"
        ).show()
    }

    private fun trackPageView() {
        // Opens the report list for this uid with source "user_info" and an empty third argument.
        Axis.getService(IMixApiService::class.java).showReportListDialog("user_info", userId, "")
    }

    //event
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onSayHiSendResultEvent(event: SayHiResultEvent) {
        // Each uid is converted to Long for the comparison. The first match enables private chat
        // in both the cached info and the bottom bar, then the loop stops.
        for (uid in event.uidList) {
            if (uid.toLong() == userId) {
                viewModel.userInfo?.canPrivateChat = true
                binding.bottomLayout.setCanPrivateChat(true)
                break
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUpdateRemarkName(event: UserRemarkResp) {
        FMLog.debug(
            "UserActivity", "onUpdateRemarkName"
        )
        // viewModel.uid holds the same value as userId from initArguments, so either works for the
        // match.
        if (event.userId == viewModel.uid) {
            viewModel.userInfo?.updateRemarkName(event.remarkName)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUserBlackSuccessEvent(event: UserBlackStatusEvent) {
        FMLog.debug(
            "UserActivity", "onUserBlackSuccessEvent ${event.uid}"
        )
        if (event.uid == userId) {
            // Both the cached info and the status are updated, so the menu shows the new state
            // when it next opens.
            viewModel.userInfo?.updateBlacked(event.black)
            userStatus?.setBlacked(event.black)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUserRelationshipUpdateEvent(event: UserRelationshipUpdateEvent) {
        FMLog.debug(
            "UserActivity", "onUpdateRemarkName"
        )
        if (event.uid == viewModel.uid) {
            viewModel.userInfo?.updateRelationship(event.newRelationship)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun hideOnlineSuccessEvent(event: UidFlagEvent) {
        FMLog.debug(
            "UserActivity", "hideOnlineSuccessEvent $event"
        )
        if (event.uid == userId) {
            // Only stored in the view model; onMenuClick passes it to the menu the next time the
            // menu opens.
            viewModel.hideOnlineStatus = event.flag
        }
    }


}
