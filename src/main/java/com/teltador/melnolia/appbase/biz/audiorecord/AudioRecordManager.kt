/*
 * Records AAC audio through an AudioRecorder and plays files back through a SincerePlayer, both
 * created on first use. Recorder events pass through an inner callback to the RecordStateListener
 * the host sets. The manager keeps its own start and end timestamps, so callers can ask how long
 * the last take lasted and whether it reached minRecordDuration. The expected order is
 * checkPermissionAndStart or startRecording, then completeRecord or finishRecording, and finally
 * release. Reaching the maximum time is handled inside the callback, which ends the recording and
 * stamps the end time itself.
 */
package com.teltador.melnolia.appbase.biz.audiorecord

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import app.activity.ActivityStack
import app.config4.AppEnvironment
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.permission.PermissionCompat
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestData
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import java.io.File

/**
 * 录音管理
 */
class AudioRecordManager {

    /**
     * Because it is lazy, the recorder is built after construction, once recordCallback below is
     * assigned. Its limit is maxRecordDuration in whole seconds read at that moment, so 60000
     * gives 60, and later setDurationLimits calls do not reach a recorder that already exists.
     */
    private val mediaRecord by lazy {
        AudioRecorder(
            AppEnvironment.instance.applicationContext,
            RecordType.AAC,
            (maxRecordDuration / 1000).toInt(),
            recordCallback,
        )
    }

    private val mediaPlayer by lazy {
        SincerePlayer()
    }
    var minRecordDuration = 5000L
    var maxRecordDuration = 60000L

    /**
     * 录音状态回调接口
     */
    interface RecordStateListener {
        /**
         * 录音取消
         */
        fun onRecordCancel()

        /**
         * 录音准备完成
         */
        fun onRecordReady()

        /**
         * 录音开始
         */
        fun onRecordStart(file: File, recordType: RecordType)

        /**
         * 录音失败
         */
        fun onRecordFail()

        /**
         * 达到最大录制时间
         */
        fun onRecordReachedMaxTime(recordTime: Int)

        /**
         * 录音成功
         */
        fun onRecordSuccess(file: File, costTime: Long, recordType: RecordType)
    }

    fun setRecordStateListener(recordStateListener: RecordStateListener?) {
        callback = recordStateListener
    }

    var callback: RecordStateListener? = null
        private set
    private val recordCallback: IAudioRecordCallback = AudioRecordCallback()

    /**
     * 音频录制回调实现
     */
    private inner class AudioRecordCallback : IAudioRecordCallback {
        override fun onRecordReady() {
            callback?.onRecordReady()
        }

        override fun onRecordStart(audioFile: File, recordType: RecordType) {
            callback?.onRecordStart(audioFile, recordType)
        }

        override fun onRecordSuccess(audioFile: File, costTime: Long, recordType: RecordType) {
            callback?.onRecordSuccess(audioFile, costTime, recordType)
        }

        override fun onRecordCancel() {
            callback?.onRecordCancel()
        }

        override fun onRecordFail() {
            callback?.onRecordFail()
        }

        // Stamping the end time here stops recordStartTime from being greater than recordEndTime,
        // so a later completeRecord skips the recorder and only moves the end time.
        override fun onRecordReachedMaxTime(time: Int) {
            callback?.onRecordReachedMaxTime(time)
            mediaRecord.handleEndRecord(true, time)
            recordEndTime = System.currentTimeMillis()
        }
    }

    /**
     * 支持录制进行长度查询
     * 支持录制完成时长查询
     */
    private var recordStartTime: Long = 0
    val elapsedTime: Long
        get() = System.currentTimeMillis() - recordStartTime

    private var recordEndTime: Long = 0
    /**
     * Negative from a new start until completeRecord or the max-time event stamps the end time.
     */
    val recordLength: Long
        get() = recordEndTime - recordStartTime

    /**
     * With the default 5000, a start at 1000 and an end at 7000 give 6000, so the result is true;
     * while recording the difference is negative, so it is false.
     */
    val isMinDurationReached: Boolean get() = recordEndTime - recordStartTime >= minRecordDuration

    fun playRecord(outputPath: String, ignoreMinDuration: Boolean) {
        // Plays only when an end time was stamped after the last start, unless ignoreMinDuration
        // is true; the minimum duration itself is not checked here.
        if (recordEndTime <= recordStartTime && !ignoreMinDuration) {
            return
        }
        mediaPlayer.playFile(outputPath)
    }

    fun release() {
        // Each release has its own try, so a failure in the recorder still lets the player be
        // released; either lazy object is created here if it was never used.
        try {
            mediaRecord.destroyAudioRecorder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDurationLimits(minDuration: Long, maxDuration: Long) {
        minRecordDuration = minDuration
        maxRecordDuration = maxDuration
    }

    fun setPlaybackListener(listener: SincerePlayer.CompletionListener) {
        mediaPlayer.setCompletionListener(object : SincerePlayer.CompletionListener {
            override fun onCompletion() {
                listener.onCompletion()
            }
        })
    }

    fun checkPermissionAndStart(): Boolean {
        // Returns false without asking when the top activity is missing or is not an
        // AppCompatActivity.
        val act = ActivityStack.currentActivity as? AppCompatActivity ?: return false
        val permit = PermissionCompat.getPermissionStatus(
            act,
            Manifest.permission.RECORD_AUDIO,
        )
        // Only the "open" status starts recording. "forbid" shows the request dialog, any other
        // status shows the warning dialog, and both of those paths return false.
        if (permit == "open") {
            return startRecording()
        }
        val requestData = PermissionRequestData(
            listOf(Manifest.permission.RECORD_AUDIO),
            R.string.permission_audio_record_title,
            R.string.permission_audio_record_message,
        )
        if (permit == "forbid") {
            val fm = act.supportFragmentManager
            PermissionRequestDialog.show(fm, requestData)
        } else {
            PermissionHelper.showPermissionWarnDialog(
                act,
                permissionTitle = requestData.titleRes,
                permissionMsg = requestData.messageRes,
            )
        }
        return false
    }

    fun startRecording(): Boolean {
        mediaRecord.startRecord()
        // The start time is stamped after the recorder call, and the method returns true whatever
        // the recorder does.
        recordStartTime = System.currentTimeMillis()
        return true
    }

    fun completeRecord(cancelled: Boolean) {
        // The recorder is told to complete only when the last start is newer than the last end. A
        // start at 2000 with an end at 0 completes the recording; a second call, whose end is now
        // later than 2000, only moves the end time.
        if (recordStartTime > recordEndTime) {
            mediaRecord.completeRecord(cancelled)
        }
        recordEndTime = System.currentTimeMillis()
    }

    fun finishRecording() {
        completeRecord(cancelled = true)
    }

    fun stopPlayback() {
        mediaPlayer.stop()
    }
}
