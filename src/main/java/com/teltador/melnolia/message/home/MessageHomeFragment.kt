/*
 * Hosts the message screen: a swipeable pager of message sub-tabs with a badge-bearing tab strip,
 * plus top-bar actions for clearing stranger messages, batch greeting and a settings menu. Clicks
 * start work in MessageHomeVM, and the results come back through LiveData that initListeners
 * observes. Those handlers hide the shared loading spinner and then open dialogs, toast, or update
 * tab badges at indexes 1, 2 and 3. EventBus events, subscribed from onCreate to onDestroy,
 * switch, reset or lock the pager from outside. onCreateView must run setupViewPager before
 * initListeners, and onDestroyView undoes the bindings and detaches the dialogs.
 */
package com.teltador.melnolia.message.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.appbase.biz.sayhi.BatchGreetListDialog
import com.teltador.melnolia.appbase.biz.sayhi.GetBatchGreetListResp
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.dialog.DiamondRewardDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.conversation.ConversationDialogUtil
import com.teltador.melnolia.message.databinding.FragmentMessageHomeBinding
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.network.respon.HttpErrorRsp
import app.result.BooleanResult
import app.result.ListResult
import app.result.isCompleted
import app.result.isSuccess
import app.result.list
import app.pager.PageChangeListener
import app.event.ClearCallHistoryEvent
import app.event.MainSwitchTabEvent
import app.event.NoDisturbConfigEvent
import app.event.TabBadgeEvent
import app.event.TabReselectEvent
import app.event.TabSelectEvent
import util.ext.isNotBlank
import util.ext.showToast
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import zg.MenuItemData
import app.message.dialog.MessageHomeMenuDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.redpoint.MainRedPointManager
import app.router2.AppRouter
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.ui.findChildFragment
import app.tabs.setViewPager
import app.ui.showDialog
import app.ui.showHttpError
import app.userconfig.UserConfigModel

class MessageHomeFragment : BaseFragment() {
    /**
     * Created on first access with no parent, so there is one binding per fragment object; the
     * status bar config, the pager setup and the event handlers all read this same instance.
     */
    private val binding: FragmentMessageHomeBinding by lazy {
        FragmentMessageHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val viewModel: MessageHomeVM by lazy {
        ViewModelProvider(this)[MessageHomeVM::class.java]
    }

    /**
     * Bound to the red-point data in initListeners and unbound in onDestroyView; between those
     * calls, changes reach methods carrying KvoMethodAnnotation, such as updateNewFansNum.
     */
    private val exposureTracker = KvoBinder(this)

    companion object

    /**
     * Each dialog reference is kept so onDestroyView can dismiss it and later callbacks can reach
     * the dialog that is showing.
     */
    private var menuDialog: MessageHomeMenuDialog? = null
    private var batchGreetDialog: BatchGreetListDialog? = null
    private var freeDiamondsDialog: DiamondRewardDialog? = null
    private var pagerAdapter: MessageTabAdapter? = null
    /**
     * Lets onResume skip the top-icon check on the first resume and run it on every later one.
     */
    private var isFirstResume = true

    /**
     * Registered in setupViewPager before the adapter is set and unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : PageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.onPageSelected(position)
            checkTopIconVisibility()

            // Page 2 locks swiping and any other page unlocks it; a SwitchState event can override
            // this until the next page change.
            binding.viewPager.isUserInputEnabled = position != 2
        }
    }

    // Invoked through the kvo binding when the new fans count changes
    @KvoMethodAnnotation(name = "kvo_new_fans_num", sourceClass = MainRedPointData::class)
    private fun updateNewFansNum(event: KvoEvent) {
        // A null value counts as 0, so the tab 2 badge is hidden.
        val newFansNum = event.value as Int? ?: 0
        if (newFansNum > 0) {
            binding.tabLayout.showMsg(2,newFansNum)
        } else {
            binding.tabLayout.hideMsg(2)
        }
    }

    private fun initListeners() {
        binding.ivDelete.setOnClickListener {
            showDeleteStrangerDialog()
        }

        binding.ivBtnBatchSayHi.setOnClickListener {
            handleRefreshClick()
        }

        // Binding here lets red-point changes that arrive after the view exists update the tab
        // strip.
        exposureTracker.bind(MainRedPointManager.redPointData)

        binding.ivMenu.setOnClickListener { view ->
            showLoading()
            // Shows the spinner first, because handleMenuListResult hides it once the result
            // completes; true sets this user-started load apart from the false one in
            // setupViewPager.
            viewModel.loadUserConfigs(true)
        }
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // reattach to the new view.
        viewModel.greetListLive.observe(viewLifecycleOwner, ::handleMenuListResult)
        viewModel.greetOpLive.observe(viewLifecycleOwner, ::handleCloseDialogResult)
        viewModel.redPointCountLive.observe(viewLifecycleOwner, Observer { resId ->
            binding.ivMenu.setImageResource(resId)
        })
        viewModel.callHistoryRedPointLive.observe(viewLifecycleOwner, ::updateCallHistoryRedPoint)
        // The spinner is hidden only when result.value is false; when it is true, it stays up
        // while handleBatchGreetListResult runs.
        viewModel.batchGreetResult.observe(viewLifecycleOwner){ result ->
            if (!(result.value as Boolean)) {
                hideLoading()
            }
            handleBatchGreetListResult(result)
        }
        viewModel.startBatchGreetResult.observe(viewLifecycleOwner){ result ->
            batchGreetDialog?.hideLoading()
            if (result is ApiResult.ApiError) {
                // Error 20050 opens the user service's batch-greet error dialog, but only when the
                // error carries a BatchSayHiResp body; 30016 asks to enable nearby using the
                // server text as title; any other code toasts.
                if (result.error.code == 20050){
                    val rsp = result.value as? BatchSayHiResp
                    if (rsp != null) {
                        val userService = Axis.getService(IUserApiService::class.java)
                        userService.showBatchSayHiErrDialog(requireActivity(), rsp)
                    }
                } else if (result.error.code == 30016) {
                    showEnableNearbyDialog(result.error.message)
                } else {
                    showToast(result.error.message)
                }
            }else if (result is ApiResult.ApiSuccess) {
                //招呼成功
                ToastUtil.showResource(R.string.recommend_batch_greet_success_tips)
                // Reads the reward before dismissing the dialog; for example, freeDiamonds 5 shows
                // a DiamondRewardDialog for 5, while 0 or a missing dialog shows nothing.
                val freeDiamonds = batchGreetDialog?.mResp?.freeDiamonds ?: 0
                batchGreetDialog?.dismiss()
                if (freeDiamonds > 0){
                    freeDiamondsDialog = DiamondRewardDialog(requireContext(), freeDiamonds) {
                    }
                    freeDiamondsDialog?.let {
                        showDialog(it)
                    }
                }
            }
        }

        // Tab 1 shows the unread message count; 0 or less hides its badge.
        viewModel.messageCount.observe(viewLifecycleOwner){ unreadCount ->
            if (unreadCount > 0) {
                binding.tabLayout.showMsg(1,unreadCount)
            } else {
                binding.tabLayout.hideMsg(1)
            }
        }
    }

    /**
     * Receives the result of updateConfigSwitch from a menu toggle; on success the open menu
     * redraws its switches and the greet config is checked again.
     */
    private fun handleCloseDialogResult(result: BooleanResult<Boolean, HttpErrorRsp>) {
        hideLoading()
        if (result.isSuccess) {
            menuDialog?.bindSwitches()
            viewModel.checkGreetConfig()
        } else {
            showHttpError(result.error)
        }
    }

    /**
     * 刷新当前 Tab
     */
    private fun refreshCurrentTab() {
        // Acts on the child at the pager's current index and does nothing if none is found.
        val index = binding.viewPager.currentItem
        val currentFragment = findChildFragment(index)
        currentFragment?.hideTab()
    }

    private fun isCurrentTabScrolled(): Boolean {
        val index = binding.viewPager.currentItem
        val currentFragment = findChildFragment(index)
        // The child decides from the "message" tab id; no child means false, so onTabReselect then
        // leaves the page as it is.
        return currentFragment?.onTabReselect("message") ?: false
    }

    private fun checkTopIconVisibility() {
        val index = binding.viewPager.currentItem
        val currentFragment = findChildFragment(index)
        currentFragment?.let {
            // Broadcasts whether the current child reports its tab visible, tagged with the
            // "message" tab id.
            val value = it.isTabVisible()
            FMLog.instance.info("MessageHomeFragment", "checkIsNeedShowTopIcon $value")
            EventBus.getDefault().post(TabBadgeEvent("message", value))
        }
    }

    private fun setupViewPager() {
        val tabs = viewModel.getTabItems()
        pagerAdapter = MessageTabAdapter(this,tabs)
        binding.viewPager.also {
            it.registerOnPageChangeCallback(pageChangeCallback)
            it.adapter = pagerAdapter
            // The limit equals the tab count so every sub-tab page stays alive; for example, 4
            // tabs gives a limit of 4.
            it.offscreenPageLimit = tabs.size
        }

        binding.tabLayout.setViewPager(binding.viewPager)

        viewModel.loadUserConfigs(false)
        // The view model is scoped to the fragment and outlives the view, so a recreated view
        // returns to the last selected page; it falls back to page 0.
        val lastPage = viewModel.selectedPage.value ?: 0
        FMLog.instance.debug("MessageHomeFragment", "index $lastPage")
        binding.viewPager.currentItem = lastPage
    }

    private fun handleMenuListResult(result: ListResult<Boolean, List<MenuItemData>, HttpErrorRsp>) {
        // States that are not yet complete are ignored, so the spinner stays up until a final
        // result arrives.
        if (!result.isCompleted) {
            return
        }
        hideLoading()
        if (!result.isSuccess) {
            showHttpError(result.error)
            return
        }
        FMLog.instance.debug("MessageHomeFragment", "initGetMenuListResult")
        // A new menu dialog is built for each result and replaces the old reference; a null list
        // becomes an empty menu.
        menuDialog = MessageHomeMenuDialog(requireActivity(), result.list ?: emptyList(), object : MessageHomeMenuDialog.MessageHomeMenuListener {
            override fun onItemSwitched(dialog: MessageHomeMenuDialog, itemKey: String, switch: Boolean) {
                showLoading()
                viewModel.updateConfigSwitch(itemKey, switch)
            }
        })
        menuDialog?.show()
    }

    private fun handleBatchGreetListResult(result: ApiResult<JBResponse<GetBatchGreetListResp>>) {
        if (result is ApiResult.ApiError) {
            showToast(result.error.message)
            if (AuthUtil.isAuthCode(result.error.code)) {
                val title = AuthUtil.getAuthDialogTitle(result.error.code)
                AuthUtil.showAuthDialog(requireContext(), title, result.error.message, result.error.code)
            }
        } else if (result is ApiResult.ApiSuccess) {
            // Success with no data returns without any UI, even if the spinner was left up.
            val resp = result.data.data ?: return
            if (resp.userList.isEmpty()){
                ToastUtil.showResourceLong(R.string.batch_greet_empty_user_list_tips)
            }else{
                // The dialog is created once and added as a full-size view over the activity's
                // content FrameLayout instead of as its own window; later results reuse it.
                if (batchGreetDialog == null) {
                    // Without an attached activity there is nowhere to add the view, so nothing is
                    // shown.
                    val activity = getActivity() ?: return
                    val dialog = BatchGreetListDialog(requireContext())
                    dialog.mListener = object : BatchGreetListDialog.Listener {
                        override fun onGreetUsers(users: List<UserInfo>) {
                            batchGreetDialog?.showLoading()
                            //发起招呼
                            viewModel.startBatchGreet(users)
                        }

                        // Closing while free diamonds are pending first asks for confirmation.
                        override fun onCloseWithFreeDiamonds(diamonds: Int) {
                            showCloseConfirmDialog(diamonds)
                        }
                    }
                    val decorView = activity.window.decorView
                    val contentView = decorView.findViewById<View>(android.R.id.content)
                    // If the content view is not a FrameLayout, batchGreetDialog stays null and
                    // the null-safe calls below show nothing.
                    if (contentView is FrameLayout) {
                        val lp = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        contentView.addView(dialog, lp)
                        batchGreetDialog = dialog
                    }
                }
                batchGreetDialog?.setBatchGreetList(resp)
                batchGreetDialog?.show()
            }
        }
    }

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(view = binding.root).apply {
            setStatusBarMode(0)
            setStatusBarLight(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The pager and the observers are set up only after the base class has built the view.
        val layout = super.onCreateView(inflater, container, savedInstanceState)
        setupViewPager()
        initListeners()
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding and unregistering here stop red-point and page callbacks from reaching a
        // destroyed view.
        exposureTracker.unbind()

        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        menuDialog?.dismiss()
        menuDialog = null

        freeDiamondsDialog?.dismiss()
        freeDiamondsDialog = null

        batchGreetDialog?.dismiss()
        // The dialog was added to the activity's content view, so it must also be removed there;
        // clearing the reference makes the next list result build a fresh one.
        batchGreetDialog?.let { (it.parent as? ViewGroup)?.removeView(it) }
        batchGreetDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the whole fragment lifetime, so events can arrive while no view
        // exists; handlers then use the lazily created binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Later resumes recheck the top icon, since the child tab's state may have changed while
        // this screen was away.
        if (!isFirstResume) {
            checkTopIconVisibility()
        }

        isFirstResume = false
        ConversationDialogUtil.setMessageHomeResume()

        Axis.getService(IConversationApiService::class.java).onMessageTabResume()

        // Its result goes through callHistoryRedPointLive to updateCallHistoryRedPoint.
        viewModel.getCallHistoryRedPoint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageHomeUserInputEnableEvent(event: SwitchState) {
        FMLog.instance.debugWhenEnabled("MessageHomeFragment", "onNestedScrollableHostUserInput ${event.enabled}")
        // Lets nested scrollable content turn pager swiping on or off.
        binding.viewPager.isUserInputEnabled = event.enabled
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDoubleTap(event: TabSelectEvent) {
        if (event.tabId == "message") {
            // Runs only for the "message" tab and asks the current child to hide its tab.
            refreshCurrentTab()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselect(event: TabReselectEvent) {
        if (event.tabId == "message" && isCurrentTabScrolled()) {
            // Goes back to page 0 only when the child's onTabReselect returned true and the pager
            // is not already there.
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.currentItem = 0
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: MainSwitchTabEvent){
        FMLog.instance.debug("MessageHomeFragment", "onSwitchTab=${event.tab}")
        if (event.tab == "message"){
            if (event.subTab.isNotBlank()){
                // The first tab whose tabIdStr matches subTab is selected, and return leaves the
                // whole handler; with no match, or a blank subTab, the page stays as it is.
                pagerAdapter?.getTabList()?.forEachIndexed { index, messageTabInfo ->
                    if (messageTabInfo.tabIdStr == event.subTab){
                        binding.viewPager.currentItem = index
                        return
                    }
                }
            }
        }
    }

    override fun shouldInterceptBack(byGesture: Boolean): Boolean {
        // Back closes the batch-greet overlay first and is consumed; otherwise the base class
        // decides.
        if (batchGreetDialog?.isShown == true) {
            batchGreetDialog?.dismiss()
            return true
        }
        return super.shouldInterceptBack(byGesture)
    }

    private fun handleRefreshClick() {
        showLoading()
        // The result comes through batchGreetResult to handleBatchGreetListResult.
        viewModel.fetchBatchGreetList(false)
    }

    private fun updateCallHistoryRedPoint(it: Int) {
        if (it > 0) {
            // A positive value shows the tab 3 badge but passes 0 rather than the value; 0 or less
            // hides it.
            binding.tabLayout.showMsg(3,0)
        } else {
            binding.tabLayout.hideMsg(3)
        }
    }

    private fun showCloseConfirmDialog(diamonds: Int) {
        // The reward is put into the text, for example 20 giving a message about 20 coins.
        val message = "打完招呼，可获得${diamonds}金币"
        val config = CommonDialogConfig(
            title = "确定要离开吗？",
            message = message,
            negativeButton = "离开",
            positiveButton = "搭讪领金币",
        )
        CommonDialog(
            context = requireContext(),
            dialogConfig = config,
            listener = object : CommonDialog.OnDialogClickListener {
                // Leaving closes both the confirmation and the batch-greet dialog.
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                    batchGreetDialog?.dismiss()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    //一键打招呼
                    batchGreetDialog?.clickGreetButton()
                }
            },
            name = "BatchGreetCloseConfirmDialog"
        ).show()
    }

    private fun showDeleteStrangerDialog() {
        val config = CommonDialogConfig(
            titleRes = R.string.stranger_message_delete_dialog_title,
            messageRes = R.string.stranger_message_delete_dialog_message,
            negativeButtonRes = AppBaseR.string.dialog_button_cancel,
            positiveButtonRes = R.string.stranger_message_delete_dialog_positive_button
        )

        CommonDialog(
            context = requireActivity(),
            dialogConfig = config,
            listener = object : CommonDialog.OnDialogClickListener {
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    showLoading()
                    // The callback can arrive after the fragment has detached, so the spinner and
                    // toast are touched only while it is added and has an activity; a false result
                    // just hides the spinner.
                    Axis.getService(IConversationApiService::class.java)?.clearStrangerMessage {
                        if (isAdded && activity != null) {
                            hideLoading()
                            if (it) {
                                ToastUtil.showResource(R.string.stranger_message_delete_success_tips)
                            }
                        }
                    }
                }
            },
            name = "ClearStrangerMessageRedPointDialog"
        ).show()
    }

    private fun showEnableNearbyDialog(message: String?) {
        // A null server message becomes an empty title.
        val config = CommonDialogConfig(
            title = message ?: "",
            messageRes = R.string.message_location_permission_dialog_message,
            negativeButtonRes = AppBaseR.string.dialog_button_cancel,
            positiveButtonRes = R.string.message_location_permission_dialog_positive_button
        )

        CommonDialog(
            context = requireContext(),
            dialogConfig = config,
            listener = object : CommonDialog.OnDialogClickListener {
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Confirming only stores the LOCATION_PERMISSION config as "1"; the failed
                    // greet is not retried here.
                    UserConfigModel.setUserConfig("LOCATION_PERMISSION", "1")
                }
            },
            name = "EnableNearbyDialog"
        ).show()
    }

    private fun onNoDisturbClick(view: View) {
        //免打扰
        AppRouter.routeUrl("/setting/settingNoDisturb")
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noDisturbConfigUpdate(event: NoDisturbConfigEvent){
        FMLog.instance.info("MessageHomeFragment", "noDisturbConfigUpdate")
        // A no-disturb change made elsewhere can affect the greet settings, so they are checked
        // again.
        viewModel.checkGreetConfig()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearCallHistoryRedPoint(event: ClearCallHistoryEvent){
        FMLog.instance.info("MessageHomeFragment", "onClearCallHistoryRedPoint")
        // Passing 0 hides the call-history badge on tab 3.
        updateCallHistoryRedPoint(0)
    }
}
