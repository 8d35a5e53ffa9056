/*
 * Runs the greeting-type settings screen. On init it asks the view model for the greeting settings
 * and the AI config. A row click starts the text, picture or voice editor and passes the count the
 * view model reports for that type. The activity is registered on the EventBus between onCreate
 * and onDestroy. An update event only sets a flag, and onResume reloads the settings once that
 * flag is set.
 */
package com.teltador.melnolia.me.sayhisetting.home

import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.SayHiSettingVM
import com.teltador.melnolia.me.sayhisetting.audio.AudioSayHiSettingActivity
import com.teltador.melnolia.me.sayhisetting.picture.PictureSayHiSettingActivity
import com.teltador.melnolia.me.sayhisetting.text.TextSayHiSettingActivity
import app.common.ResourceUtils
import app.event.IntPairEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import org.greenrobot.eventbus.ThreadMode

/**
 * 打招呼类型选择设置界面
 */
@Route(path = "/setting/greet")
class SayHiSettingActivity : BaseComposeActivityWrapper<SayHiSettingVM>() {

    companion object

    /**
     * Set by the event handler while an editor screen is in front. onResume clears it, so any
     * number of events since the last resume cause one reload.
     */
    private var greetingUpdated: Boolean = false

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            topBarColor = Color.WHITE,
            backgroundColor = 0,
            title = ResourceUtils.getString(R.string.setting_say_hi_setting)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getSayHiSettings()
        viewModel.loadAiConfig()
    }

    override fun initListener() {

    }
    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            // The type codes come from the rows in SayHiSettingScreen. Any code other than 1, 2 or
            // 3 starts nothing, and the count is looked up before the type is checked.
            SayHiSettingScreen(vm = viewModel, itemClick = { type ->
                val count = viewModel.getTotalByType(type)
                // 1: text, 2: picture, 3: voice
                when(type) {
                    1 -> {
                        TextSayHiSettingActivity.start(this, count)
                    }
                    3 -> {
                        AudioSayHiSettingActivity.start(this, count)
                    }
                    2 -> {
                        PictureSayHiSettingActivity.start(this, count)
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy. Without that call the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode makes the flag write happen on the main thread, where onResume reads it. The
     * event's contents are ignored, so any IntPairEvent marks the settings as stale.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onGreetingUpdateEvent(event: IntPairEvent) {
        FMLog.debug("SayHiSettingActivity", "onGreetingUpdateEvent")
        greetingUpdated = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload so a later resume does not fetch again. The
        // loading indicator is shown only on this path.
        if (greetingUpdated) {
            greetingUpdated = false
            showLoading()
            viewModel.getSayHiSettings()
        }
    }

    override fun getViewModelClass(): Class<SayHiSettingVM> = SayHiSettingVM::class.java

    /**
     * hasAction returns true, so this action click fetches the settings again. Unlike the onResume
     * path, it does not call showLoading.
     */
    override fun onActionClick() {
        viewModel.getSayHiSettings()
    }

    override fun hasAction(): Boolean = true
}
