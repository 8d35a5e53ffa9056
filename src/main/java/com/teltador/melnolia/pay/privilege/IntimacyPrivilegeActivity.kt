/*
 * Shows the intimacy privilege screen for the uid passed in the "uid" extra, and reloads its data
 * after a guard purchase event. The view model loads once in initData and again from loadTask. The
 * EventBus handler posts loadTask to the main thread 3000 ms after each LongIdEvent. onDestroy
 * unregisters from EventBus and removes any pending loadTask, so it does not run after the
 * activity is gone. The Compose screen gets the same uid and view model, and its close callback
 * finishes the activity.
 */
package com.teltador.melnolia.pay.privilege

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.framework.core.compose.BaseComposeActivity
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.privilege.ui.IntimacyPrivilegeScreen

import app.common.ResourceUtils

import app.event.LongIdEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/intimacy/privilegeInfo")
class IntimacyPrivilegeActivity : BaseComposeActivity<IntimacyPrivilegeVM>() {

    /**
     * Filled from the "uid" extra; if none is supplied it stays 0, and both loads then request
     * with 0.
     */
    @Autowired(name = "uid")
    @JvmField
    var uid: Long = 0

    override fun createParam(): ComposeParam {
        return ComposeParam(
            title = ResourceUtils.getString(R.string.intimacy_privilege_title),
            statusBarColor = 0,
            topBarColor = 0,
        )
    }

    override fun getViewModelClass(): Class<IntimacyPrivilegeVM> = IntimacyPrivilegeVM::class.java

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getIntimacyPrivilege(uid)
    }

    override fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events reach the activity only while
        // it is alive.
        EventBus.getDefault().register(this)
        setContent {
            IntimacyPrivilegeScreen(
                targetUid = uid,
                vm = viewModel,
                closeClick = { finish() })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FMTaskExecutor.lazyInstance().removeFromMain(loadTask)
    }

    private val loadTask = Runnable {
        requestPrivilege(this)
    }

    // Reload the privilege data shortly after a guard purchase succeeded
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuardUserSuccessEvent(event: LongIdEvent) {
        FMLog.instance.debug("BaseActivity", "onGuardUserSuccessEvent ${event.id}")
        // The event id is not compared with uid, so any LongIdEvent triggers a reload.
        FMTaskExecutor.lazyInstance().postToMainDelayed(loadTask, 3000)
    }

    private fun requestPrivilege(activity: IntimacyPrivilegeActivity) {
        activity.viewModel.getIntimacyPrivilege(activity.uid)
    }

    companion object Launcher {
        fun start(activity: Activity, uid: Long, remoteAvatar: String) {
            activity.startActivity(
                Intent(activity, IntimacyPrivilegeActivity::class.java).putExtra(
                    "uid",
                    uid
                )
            )
        }
    }
}
