/*
 * Hosts the user search page as a Compose activity on BaseComposeActivityWrapper, with
 * UserSearchVM shared by the top bar and the content. The action button reloads the first page.
 * Say-hi taps go to chatOrSayHi, and item taps open that user's profile by uid. While the activity
 * lives, it listens on EventBus for say-hi results and marks those uids chatable in the ViewModel.
 */
package com.teltador.melnolia.user.search

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.core.axis.Axis
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import com.teltador.melnolia.user.search.ui.UserSearchScreen
import com.teltador.melnolia.user.search.ui.UserSearchTopBarView
import app.event.SayHiResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户搜索页「ComposeActivity」（[BaseComposeActivityWrapper]）
 * [getCustomTopBar]：使用 [com.teltador.melnolia.user.search.ui.UserSearchTopBar]。
 * contentScreen：[com.teltador.melnolia.user.search.ui.UserSearchScreen] 传入 ViewModel；[onChatClick] 触发
 * [UserSearchVM.chatOrSayHi]，[onAvatarClick] 通过 [Axis.getService]([IUserApiService]) 跳转用户主页。
 * 生命周期：EventBus 注册后接收 [SayHiResultEvent] -> [UserSearchVM.markUidsChatable]。
 */
@Route(path = "/user/search")
class UserSearchActivity : BaseComposeActivityWrapper<UserSearchVM>() {

    override fun shouldShowBackButton(): Boolean = true

    override fun onActionClick() {
        viewModel.loadFirstPage(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and unregistered in onDestroy, so onSayHiSendResultEvent
        // fires only during that span.
        EventBus.getDefault().register(this)
    }

    override fun getCustomTopBar(): @Composable (() -> Unit)? {
        return {
            UserSearchTopBarView(
                vm = viewModel
            )
        }
    }

    override fun createParam(): ComposeParam = ComposeParam()

    @Composable
    override fun contentScreen(): @Composable (() -> Unit) {
        return {
            UserSearchScreen(
                vm = viewModel,
                onSayHiClick = { user ->
                    viewModel.chatOrSayHi(user)
                },
                itemClick = { user ->
                    Axis.getService(IUserApiService::class.java)
                        .toUserInfoActivity2(this, user.uid)
                }
            )
        }
    }

    override fun getViewModelClass(): Class<UserSearchVM> = UserSearchVM::class.java
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers the event on the main thread, whichever thread posted it. This keeps the
     * ViewModel update on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSayHiSendResultEvent(event: SayHiResultEvent) {
        // Every uid in the event's list is passed on, so a batch of say-hi results updates all
        // matching rows at once.
        viewModel.markUidsChatable(event.uidList)
    }

    companion object
}
