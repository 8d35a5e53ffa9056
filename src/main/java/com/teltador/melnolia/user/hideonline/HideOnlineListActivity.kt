/*
 * Hosts the Compose screen that lists users whose online status is hidden, with HideOnlineListVM
 * holding the data. Tapping a row opens that user's profile through IUserApiService, and the
 * cancel action asks the view model to cancel hiding for that uid. Between onCreate and onDestroy
 * the activity listens on the default EventBus and removes a row when a UidFlagEvent arrives with
 * flag false.
 */
package com.teltador.melnolia.user.hideonline

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.common.ResourceUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import com.teltador.melnolia.user.hideonline.ui.HideOnlineListScreen
import com.teltador.core.axis.Axis
import app.event.UidFlagEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/hideOnlineList")
class HideOnlineListActivity : BaseComposeActivityWrapper<HideOnlineListVM>() {
    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            // Both callbacks read uid from the tapped row item.
            HideOnlineListScreen(viewModel, itemClick = {
                Axis.getService(IUserApiService::class.java)
                    .toUserInfoActivity2(
                        this@HideOnlineListActivity,
                        it.uid
                    )
            }, cancelBlackClick = {
                hideOnlineUser(it.uid)
            })
        }
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            topBarColor = -1,
            backgroundColor = 0,
            title = ResourceUtils.getString(R.string.hide_online_list_title)
        )
    }

    companion object {

        private const val TAG = "HideOnlineListActivity"
    }

    /**
     * Delivered on the main thread. Events with flag true are only logged, so the list changes
     * only when flag is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideOnlineSuccessEvent(event: UidFlagEvent) {
        FMLog.instance.debug(TAG, "hideOnlineSuccessEvent $event")
        if (!event.flag) {
            viewModel.removeItemByUid(event.uid)
        }
    }

    override fun getViewModelClass(): Class<HideOnlineListVM> = HideOnlineListVM::class.java

    override fun initData(savedInstanceState: Bundle?) {
        // Loads the first page when the base wrapper calls initData.
        viewModel.loadFirstPage(true)
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; without it the default bus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault()
            .register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault()
            .unregister(this)
        super.onDestroy()
    }

    private fun hideOnlineUser(uid: Long) {
        viewModel.cancelHideOnline(uid)
    }

}
