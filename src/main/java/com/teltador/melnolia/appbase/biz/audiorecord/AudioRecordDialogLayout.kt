/*
 * Hosts a voice-recording panel: it inflates its binding, wires the click handlers and the
 * recorder listener, and restores a cached recording from SincereVoiceCache. Recording runs
 * through audioManager: canStartRecord starts it after a permission check, onRecordStart stores
 * the target file, and onRecordStopped completes it. A completed recording is cached and the
 * post-recording actions are shown, while one that is too short shows a warning instead. Callers
 * set durations and file paths, where setFilePaths also downloads the origin file and picks the
 * panel to show, and they receive results through AudioRecordListener. Detaching drops the
 * download listener and releases audioManager.
 */
package com.teltador.melnolia.appbase.biz.audiorecord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.misc.SincereVoiceCache
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.AudioRecordDialogLayoutBinding
import com.netease.nimlib.sdk.media.record.RecordType
import app.display.dp2px
import app.download.FileDownloader
import app.download.FileDownloadListener
import util.ext.isNotBlank
import java.io.File

/**
 * provides screen to record voice, and keeps record data
 */
class AudioRecordDialogLayout : FrameLayout, View.OnClickListener {
  private val binding: AudioRecordDialogLayoutBinding
  /**
   * Created on first access, which happens inside the constructor when the playback and
   * record-state listeners are set.
   */
  private val audioManager: AudioRecordManager by lazy { AudioRecordManager() }

  constructor(context: Context) : super(context) {
      val from = LayoutInflater.from(this.context)
    binding = AudioRecordDialogLayoutBinding.inflate(from, this)
      setPadding(0, 0, 0, dp2px(30))
      setBackgroundResource(R.drawable.shape_audio_record_dialog_layout_bg)
      binding.audioRecordQuit.setOnClickListener(this)
      // Bridges the recorder widget to audioManager; the same listener body is repeated in all
      // three constructors.
      binding.layoutRecord.mListener = object : AudioRecordLayout.AudioRecordLayoutListener {
          override fun onRecordStopped() {
            FMLog.debug(TAG, "stopRecord")
              audioManager.completeRecord(false)
              // The result is kept only when the minimum duration was reached and onRecordStart
              // has set recordFile; otherwise the too-short warning keeps the recorder visible.
              if (audioManager.isMinDurationReached) {
                  val file = recordFile
                  if (file != null) {
                      recordedDuration = audioManager.recordLength
        // Integer division to whole seconds, e.g. recordLength 12345 ms shows " 12''".
        binding.tvDuration.text = " ${recordedDuration / 1000}''"
                      SincereVoiceCache.saveCache(file.absolutePath, audioManager.recordLength)
        }
        // Runs even when recordFile is null, so the actions panel can appear without a file; Done
        // then sends nothing.
        showRecordLayout()
      } else {
        showDurationWarning()
      }
    }

    override fun onRecordProgress(currentPosition: Int) {
        // Shows elapsed seconds from audioManager; the currentPosition argument is ignored.
        binding.tvDuration.text = " ${audioManager.elapsedTime / 1000}''"
    }

    override fun canStartRecord(): Boolean {
        // Besides checking, this call starts the recording, so returning true means recording is
        // already under way.
        if (!audioManager.checkPermissionAndStart()) {
        return false
      }
      return true
    }
  }
      binding.ivBtnPause.setOnClickListener(this)
      binding.ivBtnPlay.setOnClickListener(this)
      binding.layoutRecordActionRetry.setOnClickListener(this)
      binding.audioRecordActionDone.setOnClickListener(this)

      // Restores the last cached recording; a blank path or a missing file leaves recordFile null
      // and recordedDuration at 0.
      val filePath = SincereVoiceCache.getCachePath()
      if (filePath.isNotBlank()) {
          val file = File(filePath)
      if (file.exists()) {
        recordFile = file
          recordedDuration = SincereVoiceCache.getCacheDuration()
      }
    }

      // When playback ends on its own, the UI flips back from pause to play.
      audioManager.setPlaybackListener(object : SincerePlayer.CompletionListener {
          override fun onCompletion() {
        showPlayButton()
      }
    })

      // Only onRecordStart acts; it supplies the file that onRecordStopped later caches and that
      // Done sends.
      audioManager.setRecordStateListener(object : AudioRecordManager.RecordStateListener {
        override fun onRecordReady() {
        }

        override fun onRecordReachedMaxTime(maxTime: Int) {
        }

        override fun onRecordSuccess(file: File, duration: Long, type: RecordType) {
        }

        override fun onRecordFail() {
        }

        override fun onRecordCancel() {
        }

        override fun onRecordStart(file: File, type: RecordType) {
            recordFile = file
        }
      })
  }

  /**
   * Same setup as the single-argument constructor; any change must be repeated in all three.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(
    context, attrs
  ) {
    val from = LayoutInflater.from(this.context)
    binding = AudioRecordDialogLayoutBinding.inflate(from, this)
      setPadding(0, 0, 0, dp2px(30))
      setBackgroundResource(R.drawable.shape_audio_record_dialog_layout_bg)
      binding.audioRecordQuit.setOnClickListener(this)
      binding.layoutRecord.mListener = object : AudioRecordLayout.AudioRecordLayoutListener {
      override fun onRecordStopped() {
        FMLog.debug(TAG, "stopRecord")
          audioManager.completeRecord(false)
          if (audioManager.isMinDurationReached) {
              val file = recordFile
              if (file != null) {
                  recordedDuration = audioManager.recordLength
        binding.tvDuration.text = " ${recordedDuration / 1000}''"
                  SincereVoiceCache.saveCache(file.absolutePath, audioManager.recordLength)
        }
        showRecordLayout()
      } else {
        showDurationWarning()
      }
    }

    override fun onRecordProgress(currentPosition: Int) {
        binding.tvDuration.text = " ${audioManager.elapsedTime / 1000}''"
    }

    override fun canStartRecord(): Boolean {
        if (!audioManager.checkPermissionAndStart()) {
        return false
      }
      return true
    }
  }
      binding.ivBtnPause.setOnClickListener(this)
      binding.ivBtnPlay.setOnClickListener(this)
      binding.layoutRecordActionRetry.setOnClickListener(this)
      binding.audioRecordActionDone.setOnClickListener(this)

      val filePath = SincereVoiceCache.getCachePath()
      if (filePath.isNotBlank()) {
          val file = File(filePath)
      if (file.exists()) {
        recordFile = file
          recordedDuration = SincereVoiceCache.getCacheDuration()
      }
    }

      audioManager.setPlaybackListener(object : SincerePlayer.CompletionListener {
          override fun onCompletion() {
        showPlayButton()
      }
    })

      audioManager.setRecordStateListener(object : AudioRecordManager.RecordStateListener {
        override fun onRecordReady() {
        }

        override fun onRecordReachedMaxTime(maxTime: Int) {
        }

        override fun onRecordSuccess(file: File, duration: Long, type: RecordType) {
        }

        override fun onRecordFail() {
        }

        override fun onRecordCancel() {
        }

        override fun onRecordStart(file: File, type: RecordType) {
            recordFile = file
        }
      })
  }

  /**
   * Same setup as the single-argument constructor; any change must be repeated in all three.
   */
  constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    val from = LayoutInflater.from(this.context)
    binding = AudioRecordDialogLayoutBinding.inflate(from, this)
      setPadding(0, 0, 0, dp2px(30))
      setBackgroundResource(R.drawable.shape_audio_record_dialog_layout_bg)
      binding.audioRecordQuit.setOnClickListener(this)
      binding.layoutRecord.mListener = object : AudioRecordLayout.AudioRecordLayoutListener {
      override fun onRecordStopped() {
        FMLog.debug(TAG, "stopRecord")
          audioManager.completeRecord(false)
          if (audioManager.isMinDurationReached) {
              val file = recordFile
              if (file != null) {
                  recordedDuration = audioManager.recordLength
        binding.tvDuration.text = " ${recordedDuration / 1000}''"
                  SincereVoiceCache.saveCache(file.absolutePath, audioManager.recordLength)
        }
        showRecordLayout()
      } else {
        showDurationWarning()
      }
    }

    override fun onRecordProgress(currentPosition: Int) {
        binding.tvDuration.text = " ${audioManager.elapsedTime / 1000}''"
    }

    override fun canStartRecord(): Boolean {
        if (!audioManager.checkPermissionAndStart()) {
        return false
      }
      return true
    }
  }
      binding.ivBtnPause.setOnClickListener(this)
      binding.ivBtnPlay.setOnClickListener(this)
      binding.layoutRecordActionRetry.setOnClickListener(this)
      binding.audioRecordActionDone.setOnClickListener(this)

      val filePath = SincereVoiceCache.getCachePath()
      if (filePath.isNotBlank()) {
          val file = File(filePath)
      if (file.exists()) {
        recordFile = file
          recordedDuration = SincereVoiceCache.getCacheDuration()
      }
    }

      audioManager.setPlaybackListener(object : SincerePlayer.CompletionListener {
          override fun onCompletion() {
        showPlayButton()
      }
    })

      audioManager.setRecordStateListener(object : AudioRecordManager.RecordStateListener {
        override fun onRecordReady() {
        }

        override fun onRecordReachedMaxTime(maxTime: Int) {
        }

        override fun onRecordSuccess(file: File, duration: Long, type: RecordType) {
        }

        override fun onRecordFail() {
        }

        override fun onRecordCancel() {
        }

        override fun onRecordStart(file: File, type: RecordType) {
            recordFile = file
        }
      })
  }

  /**
   * Milliseconds; comes from the cache or from a completed recording, and is what onRecordSent
   * reports.
   */
  private var recordedDuration: Long = 0
  /**
   * Milliseconds; used here only for the warning text. audioManager receives limits only through
   * setDurations.
   */
  private var minDuration: Long = 5_000
  private var maxDuration: Long = 60_000
  /**
   * Property initializers run before a secondary constructor's body, so this null does not
   * overwrite the file restored from the cache.
   */
  private var recordFile: File? = null

  /**
   * filePath is the download URL and decides which panel setFilePaths shows. originPath is the
   * download target and the playback fallback.
   */
  private var filePath: String? = null // 网络文件地址
  private var originPath: String? = null  // 本地文件地址
  // 录音回调
  var mIAudioRecordListener: AudioRecordListener? = null
  /**
   * Kept so that repeated setFilePaths calls do not start a second download while one is running.
   */
  private var downloadTask: FileDownloadData? = null

  /**
   * A null argument is a no-op. The cache entry is not cleared, but the constructor's exists()
   * check skips it once the file is gone.
   */
  private fun deleteRecordFile(file: File?) {
    if (file == null) return
    try {
        file.delete()
        recordFile = null
    } catch (e: Exception) {
        e.printStackTrace()
        FMLog.error(TAG, "$Unit")
    }
  }

  // 下载原始文件
  private fun downloadOriginSincereFile(url: String?, path: String?) {
    // Nothing is downloaded when either value is empty or the local file already exists.
    if (url.isNullOrEmpty() || path.isNullOrEmpty()) return
    if (File(path).exists()) {
      FMLog.debug(TAG, "downloadOriginSincereFile file exit")
      return
    }
    if (downloadTask != null) {
      // A new download starts only when there is no task yet or the old task's status is 2 or 4;
      // any other status returns early.
      if (downloadTask?.status != 2 && downloadTask?.status != 4) {
          FMLog.debug(TAG, "downloadOriginSincereFile current is loading")
          return
      }
    }
      downloadTask = FileDownloader.download(
      url, path,
      callback = DownloadCallback()
    )
  }

  // 下载回调
  private class DownloadCallback : FileDownloadListener {
    /**
     * Only logs; success or failure does not change the UI or originPath playback state.
     */
    override fun onDownloadSuccess(data: FileDownloadData, url: String, path: String) {
      FMLog.debug(TAG, "downloadOriginSincereFile success")
    }

    override fun onDownloadFailed(data: FileDownloadData, failedCode: Int) {
      FMLog.debug(TAG, "downloadOriginSincereFile failed")
    }
  }

  // 关闭按钮点击
  fun onCloseClicked() {
    FMLog.debug(TAG, "onButtonCloseClick")
      // Stops any recording in progress before the animation is cancelled and the file is deleted,
      // so a closed dialog keeps no recording.
      audioManager.finishRecording()
        binding.layoutRecord.cancelRecordAnimation()
        deleteRecordFile(recordFile)
  }

  // 设置原始录音和网络录音地址
  fun setFilePaths(filePath: String?, originPath: String?) {
    this.filePath = filePath
    this.originPath = originPath
    // 下载文件
      downloadOriginSincereFile(this.filePath, this.originPath)
      // Shows the record prompt only when filePath is blank and no local recording exists. For
      // example, a blank filePath with a cached file still shows the recorded actions.
      if (!this.filePath.isNotBlank() && !(recordFile != null && recordFile!!.exists())) {
          showRecordTips()
    } else {
      showRecordLayout()
    }
  }

  // 设置录音时长
  fun setDurations(minDuration: Long, maxDuration: Long) {
    // minDuration only feeds the warning text here, while maxDuration goes to both the widget and
    // audioManager, which enforces both limits.
    this.minDuration = minDuration
      this.maxDuration = maxDuration
        binding.layoutRecord.mMaxDuration = maxDuration
        audioManager.setDurationLimits(minDuration, maxDuration)
  }

  // 录音时间太短提示
  private fun showDurationWarning() {
      // Formats the minimum as whole seconds, e.g. 5000 ms gives 5.
      binding.layoutRecord.setTips(
          context.getString(
              R.string.audio_record_duration_invalid_warn_format,
              minDuration / 1000
    )
    )
      binding.layoutRecord.visibility = VISIBLE
      binding.audioRecordedActions.visibility = GONE
  }

  override fun onClick(v: View) {
      // Matches on the clicked view instance; views not listed are ignored.
      when (v) {
          binding.audioRecordQuit -> {
              mIAudioRecordListener?.onQuit()
      }
          binding.layoutRecordActionRetry -> {
              // Resets to a fresh recording: deletes the file, restores the play button and record
              // prompt, stops recording and playback, and clears the duration label.
              deleteRecordFile(recordFile)
        showPlayButton()
        showRecordTips()
              audioManager.finishRecording()
              audioManager.stopPlayback()
        binding.tvDuration.text = ""
      }
          binding.ivBtnPlay -> {
              // Plays the local recording first, falling back to the downloaded origin file; if
              // neither exists the click does nothing.
              if (recordFile != null && recordFile!!.exists()) {
                  recordFile?.let {
                      audioManager.playRecord(it.absolutePath, true)
          showPauseButton()
                  }
      } else {
              if (originPath != null) {
                  val file = File(originPath!!)
          if (file.exists()) {
                      audioManager.playRecord(file.absolutePath, true)
            showPauseButton()
          }
        }
      }
      }
          binding.audioRecordActionDone -> {
              // Sends only a locally recorded file; when only originPath is available, Done does
              // nothing.
              val filePath = recordFile?.absolutePath
              if (filePath != null && mIAudioRecordListener != null) {
                  mIAudioRecordListener!!.onRecordSent(filePath, recordedDuration)
          }
      }
          binding.ivBtnPause -> {
              // Stops rather than pauses, so the next Play starts a fresh playRecord call.
              audioManager.stopPlayback()
        showPlayButton()
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Detaching the listener keeps a running download from calling back into this view; release
    // frees the recorder and player.
    downloadTask?.listener = null
      audioManager.release()
  }

  // 显示录音完成后的操作界面
  fun showRecordLayout() {
      // Hides the recorder and shows the post-recording actions; showRecordTips and
      // showDurationWarning do the reverse.
      binding.layoutRecord.visibility = GONE
      binding.audioRecordedActions.visibility = VISIBLE
  }

  // 显示暂停按钮
  fun showPauseButton() {
      // Play and pause buttons are always toggled as a pair, so exactly one is visible after
      // either call.
      binding.ivBtnPause.setVisible()
      binding.ivBtnPlay.setGone()
  }

  // 显示播放按钮
  fun showPlayButton() {
      binding.ivBtnPlay.setVisible()
      binding.ivBtnPause.setGone()
  }

  // 显示录音提示
  private fun showRecordTips() {
      // Resets the recorder tip to the click-to-record prompt and brings the recorder back over
      // the actions panel.
      binding.layoutRecord.setTips(context.getString(R.string.audio_record_click_to_record))
      binding.layoutRecord.visibility = VISIBLE
      binding.audioRecordedActions.visibility = GONE
  }

  // 设置提示文字
  fun setTips(tips: String) {
      // Sets the separate header tip view, not the recorder tip that showRecordTips and
      // showDurationWarning change.
      binding.tvTips.text = tips
  }

  // 设置标题
  fun setTitle(title: String) {
      binding.tvTitle.text = title
  }

  fun setTipsVisibility(visibility: Int) {
      binding.tvTips.visibility = visibility
  }

  /**
   * onQuit fires from the quit button and onRecordSent from Done, with the path and duration in
   * milliseconds.
   */
  interface AudioRecordListener {
    fun onQuit()

    /* 点击完成录音 */
    fun onRecordSent(filePath: String, recordDuration: Long)
  }

  companion object {

      private const val TAG = "AudioRecordDialogLayout"
  }
}
