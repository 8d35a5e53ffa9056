/*
 * Hosts the blacklist screen as a Compose page backed by BlackUserListVM. initData starts the
 * first-page load. contentScreen gives the screen two callbacks: one opens a user's profile, the
 * other removes a user from the blacklist through a dialog and the view model's blackUser. A row
 * is dropped from the list only when a UserBlackStatusEvent reporting an unblock arrives over
 * EventBus. Registering in onCreate and unregistering in onDestroy limit that listening to the
 * activity's lifetime.
 */
package com.teltador.melnolia.user.black

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.ResourceUtils
import app.event.UserBlackStatusEvent
import app.misc.BlackUserDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import com.teltador.melnolia.user.black.ui.BlackedUserListScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/blackedUserList")
class BlackUserListActivity : BaseComposeActivityWrapper<BlackUserListVM>() {

    companion object {
        private const val TAG = "BlackUserListActivity"
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(statusBarColor = 0, backgroundColor = -1, topBarColor = 0,
                title = ResourceUtils.getString(R.string.black_user_list_title))
    }

    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            // Keying remember on the activity keeps the same lambda instances across
            // recompositions, so the screen is not handed new callbacks on every pass.
            BlackedUserListScreen(viewModel, remember(this@BlackUserListActivity) {
                { userInfo: UserInfo ->
                    Axis.getService(IUserApiService::class.java).toUserInfoActivity2(
                            this@BlackUserListActivity, userInfo.uid, userInfo)
                }
            }, remember(this@BlackUserListActivity) {
                { userInfo: UserInfo -> removeBlackUser(userInfo) }
            })
        }
    }

    override fun getViewModelClass(): Class<BlackUserListVM> {
        return BlackUserListVM::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events into a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initData(bnd: Bundle?) {
        viewModel.loadFirstPage(true)
    }

    /**
     * MAIN thread mode makes removeFromList change the view model's list and page state on the
     * main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: UserBlackStatusEvent) {
        FMLog.debug(TAG, "blackSuccessEvent $event")
        if (event.isBlack()) return  // 拉黑，不用处理，取消拉黑的回调再处理
        viewModel.removeFromList(event.uid)
    }

    /** 移除黑名单 */
    private fun removeBlackUser(userInfo: UserInfo) {
        // The same type value goes to the dialog and to blackUser; the request is sent only when
        // the dialog invokes this block.
        BlackUserDialog.showBlackDialog(2) {
            viewModel.blackUser(userInfo.uid, userInfo.imAccId, 2)
        }
    }

    override fun shouldShowBackButton(): Boolean { return true }
}
