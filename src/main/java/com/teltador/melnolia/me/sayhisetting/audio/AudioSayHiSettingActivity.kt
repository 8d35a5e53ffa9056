/*
 * Shows the voice greeting list of the say-hi settings, where the user can play, delete and record
 * clips. Tapping an item loads its audio through SayHiAudioCache, plays it with a lazily created
 * SincerePlayer, and starts a one-second tick that writes the remaining time into the item and
 * viewModel.pendingCount. The view model's currentItem and currentId mark the one item that is
 * playing. resetPlayState clears both, restores that item's full duration and stops the player. It
 * runs on completion, on pause, on switching items and before recording.
 */
package com.teltador.melnolia.me.sayhisetting.audio

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.Composable

import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.biz.audiorecord.SincerePlayer
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.compose.TopBar
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.SayHiAudioCache
import com.teltador.melnolia.me.sayhisetting.SayHiSettingBaseActivity

import app.ext.isDestroyedOrFinishing
import app.event.SayHiVoiceUpdatedEvent as SayHiSettingUpdateEvent
import app.common.ResourceUtils
import toast.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

@Route(path = "/setting/sayhi/audio")
class AudioSayHiSettingActivity: SayHiSettingBaseActivity() {
    override fun shouldShowBackButton(): Boolean = false
    override fun getCustomTopBar(): @Composable () -> Unit = @Composable {
        // The count suffix appears only when itemCount is above zero, so a count of 2 with total 5
        // gives "title(2/5)", while 0 shows the bare title.
        val title = if (viewModel.itemCount.value <= 0) createParam().title
        else "${createParam().title}(${viewModel.itemCount.value}/${total})"
        TopBar(
            title = title,
            backgroundColor = createParam().topBarColor,
            closeClick = { finish() }
        )
    }
    @Composable
    override fun contentScreen(): @Composable () -> Unit = @Composable {
        AudioSayHiSettingScreen(
            vm = viewModel,
            deleteClick = { item, position ->
                showDeleteDialog(
                    3, R.string.say_hi_setting_delete_voice_dialog_title, position = position, item = item)
            },
            onItemClick = itemClickListener,
            buttonAddClick = {
                resetPlayState()
                AudioRecordDialogFragment.show(supportFragmentManager)

            }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getSayHiSettingsByType(3)
    }

    override fun initListener() {
        // When the clip ends, the item leaves its playing state and the countdown shows the full
        // duration again.
        sincerePlayer.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                resetPlayState()
            }
        })

        viewModel.uploadError.observe(this) {
            viewModel.hideLoading()
            // A null or empty error message falls back to a generic upload-failed string;
            // otherwise the message itself is shown.
            if (it?.message.isNullOrEmpty())
                ToastUtil.showResourceLong(R.string.greeting_setting_file_upload_failed_tips)
            else ToastUtil.showText(it?.message ?: "")
        }
    }

    override fun onActionClick() {
        viewModel.getSayHiSettingsByType(3)
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(
            topBarColor = 0,
            backgroundColor = 0xFFF6F6F6.toInt(),
            statusBarColor = 0,
            title = ResourceUtils.getString(R.string.say_hi_setting_title_voice),
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy, so update events reach only a
        // live activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        sincerePlayer.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        resetPlayState()
        // The player has already been stopped by resetPlayState, so removing the pending tick ends
        // the countdown loop as well.
        FMTaskExecutor.instance.removeFromMain(tickRunnable)
    }

    /**
     * A single Runnable instance is kept so that removeFromMain cancels the same object that
     * scheduleTick posts.
     */
    private val tickRunnable = Runnable { tickCountdown(this) }

    // Updates the remaining time of the playing item once a second until playback ends
    private fun tickCountdown(activity: AudioSayHiSettingActivity) {
        try {
            if (activity.isDestroyedOrFinishing) return
            val item = activity.viewModel.currentItem ?: return
            // For example, a duration of 8000 and a position of 3000 leave 5000. The tick then
            // stores that value and reposts itself.
            val remain = activity.sincerePlayer.duration - activity.sincerePlayer.currentPosition
            if (remain > 0 && activity.sincerePlayer.isPlaying) {
                item.updateRemainDuration(remain)
                activity.viewModel.pendingCount.value = item.remainDuration
                activity.scheduleTick()
            } else {
                // Once nothing remains or playback has stopped, the tick resets the item and does
                // not reschedule, which ends the loop.
                item.updateRemainDuration(item.duration)
                item.updatePlay(false)
            }
        } catch (e: Exception) {
            // Any exception is only logged, and no further tick is scheduled.
            FMLog.dump(e.toString())
        }
    }

    private fun scheduleTick() {
        FMTaskExecutor.instance.postToMainDelayed(tickRunnable, 1000)
    }

    private val sincerePlayer by lazy { SincerePlayer() }

    private val itemClickListener : (SayHiSettingItem, Int) -> Unit = { item, position ->

        if (null != viewModel.currentItem && viewModel.currentItem != item) {
            resetPlayState()
        }
        viewModel.currentItem = item
        if (item.isPlay) {
            resetPlayState()
        } else {
            SayHiAudioCache.loadAudio(item.content) { filePath ->
                if (isDestroyed) return@loadAudio
                if (filePath == null) {
                    ToastUtil.showResourceLong(R.string.greeting_setting_file_load_failed_tips)
                    return@loadAudio
                }
                item.updatePlay(true)
                sincerePlayer.playFile(filePath)
                viewModel.currentId = item.id
                scheduleTick()
            }
        }

    }

    private fun resetPlayState() {
        viewModel.currentId = 0L
        viewModel.currentItem?.let { item ->
            item.updatePlay(false)
            viewModel.pendingCount.value = item.duration
        }
        viewModel.currentItem = null
        sincerePlayer.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSayHiSettingUpdate(event: SayHiSettingUpdateEvent) {
        FMLog.debug("PriceSettingActivity", "onSayHiSettingUpdate")
        // Reloads the type 3 settings on the main thread whenever a voice update event is posted.
        viewModel.getSayHiSettingsByType(3, true)
    }

    companion object {

        /**
         * initTotal is passed as the "total" extra.
         */
        fun start(context: Activity,initTotal:Int) {
            context.startActivity(Intent(context, AudioSayHiSettingActivity::class.java)
                .putExtra("total",initTotal))
        }
    }


}
