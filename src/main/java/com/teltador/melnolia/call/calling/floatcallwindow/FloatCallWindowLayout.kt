/*
 * Draws the small draggable floating window for an ongoing call and reports size and position
 * changes through a WindowInfo that the float-window host reads. Each constructor inflates the
 * layout and registers a call-finish listener whose reminders drive a countdown overlay. bind must
 * run before the window is useful: it sizes the view for audio or video, sets the screen bounds
 * and the starting position, fills in the status or video, and installs the drag handler. Every
 * position or countdown change calls notifyCallback, which hands this view to the WindowCallback
 * supplied to bind.
 */
package com.teltador.melnolia.call.calling.floatcallwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.call.CallFinishRemindManager
import app.floatwindow.FloatWindowView
import app.floatwindow.WindowInfo
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseutil.log.FMLog
import app.display.DimenUtil
import app.display.ScreenUtil
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.calling.engine.CallEngineManager
import com.teltador.melnolia.call.databinding.FloatCallLayoutBinding
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class FloatCallWindowLayout : FrameLayout, FloatWindowView {
    private val binding: FloatCallLayoutBinding

    /**
     * Audio windows are square. Video windows use the taller 66x88 dp size below.
     */
    private val audioWidth = DimenUtil.dpToPx(60f)
    private val audioHeight = DimenUtil.dpToPx(60f)

    private val videoWidth = DimenUtil.dpToPx(66f)
    private val videoHeight = DimenUtil.dpToPx(88f)

    /**
     * Fraction of maxY used as the starting top edge in bind.
     */
    private val scale = 0.6
    /**
     * Starts at 0,0 with the video size. bind overwrites the size for audio calls and sets the
     * real position, and the touch handler mutates x and y in place.
     */
    private val windowInfo: WindowInfo = WindowInfo(0, 0, videoWidth, videoHeight)

    /**
     * Raw screen coordinates of the previous touch point, used to turn each ACTION_MOVE into a
     * delta.
     */
    private var lastRawX = 0
    private var lastRawY = 0

    private var rawX = 0
    private var rawY = 0

    /**
     * Down and up points are compared only to decide whether a gesture was a drag or a tap.
     */
    private var downX = 0
    private var downY = 0
    private var upX = 0
    private var upY = 0
    private var dragged = false

    /**
     * Largest allowed left and top edge so the whole window stays on screen. They stay 0 until
     * bind computes them from the screen size.
     */
    private var maxX = 0
    private var maxY = 0

    private var callParam: EnterCallParam? = null

    private var configParam: CallConfigParam? = null

    private var callback: WindowCallback? = null

    private var pageName: String? = null

    /**
     * All three constructors do the same setup. The video view is flagged as floating, the finish
     * listener is registered until onDetachedFromWindow, and countdown redraws are forwarded to
     * the host.
     */
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = FloatCallLayoutBinding.inflate(inflater, this, true)

        binding.layoutVideoView.mIsFloat = true
        CallFinishRemindManager.addListener(finishListener)

        binding.vCountdownView.mInvalidateCallback = {
            notifyCallback("countdownView")
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = FloatCallLayoutBinding.inflate(inflater, this, true)

        binding.layoutVideoView.mIsFloat = true
        CallFinishRemindManager.addListener(finishListener)

        binding.vCountdownView.mInvalidateCallback = {
            notifyCallback("countdownView")
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = FloatCallLayoutBinding.inflate(inflater, this, true)

        binding.layoutVideoView.mIsFloat = true
        CallFinishRemindManager.addListener(finishListener)

        binding.vCountdownView.mInvalidateCallback = {
            notifyCallback("countdownView")
        }
    }

    fun bind(
        enterParam: EnterCallParam,
        configParam: CallConfigParam,
        pageName: String,
        callback: WindowCallback,
    ) {
        this.callParam = enterParam
        this.configParam = configParam
        this.pageName = pageName
        this.callback = callback

        val lp = binding.root.layoutParams
        // 1 means audio and 0 means video. Any other value keeps the inflated layout size and
        // leaves maxX and maxY at their previous values.
        when (enterParam.callType) {
            // 语音通话
            1 -> {
                setBackgroundResource(R.drawable.layerlist_float_call_audio_bg)

                lp.width = audioWidth
                lp.height = audioHeight

                maxX = ScreenUtil.getScreenWidth() - audioWidth
                maxY = ScreenUtil.getScreenHeight() - audioHeight

                windowInfo.width = audioWidth
                windowInfo.height = audioHeight

                binding.layoutVideoView.setVisibleIf(false)
                binding.ivCall.setVisible()

                binding.tvCall.setTextColor(Color.parseColor("#333333"))
                val currentEngine = CallEngineManager.getCurrentEngine()
                // The status text is replaced only while no engine exists or the call has not
                // started. Otherwise it keeps whatever setStatusText set.
                if (currentEngine == null || !currentEngine.isCallStarted) {
                    binding.tvCall.setText(resources.getString(R.string.call_float_window_calling))
                }
            }

            // 视频通话
            0 -> {
                setBackgroundResource(R.drawable.shape_float_call_video_bg)

                lp.width = videoWidth
                lp.height = videoHeight

                maxX = ScreenUtil.getScreenWidth() - videoWidth
                maxY = ScreenUtil.getScreenHeight() - videoHeight

                windowInfo.width = videoWidth
                windowInfo.height = videoHeight

                binding.layoutVideoView.setVisible()
                binding.layoutVideoView.setSmallMode(false, false)

                binding.ivCall.setVisibleIf(false)
                binding.tvCall.setTextColor(Color.parseColor("#FFFFFF"))

                val currentEngine = CallEngineManager.getCurrentEngine()
                if (currentEngine == null || !currentEngine.isCallStarted) {
                    // callUser is dereferenced with !!, so a video call bound before the call
                    // starts requires a non-null callUser.
                    binding.layoutVideoView.showCover(enterParam.callUser!!.avatar)

                    // Role 1 shows the waiting-for-answer text. Every other role shows the calling
                    // text.
                    if (enterParam.role == 1) {
                        binding.tvCall.setText(
                            resources.getString(
                                R.string.call_float_window_waiting_for_answer
                            )
                        )
                    } else {
                        binding.tvCall.setText(
                            resources.getString(
                                R.string.call_float_window_calling
                            )
                        )
                    }
                } else {
                    binding.layoutVideoView.setVideoCanvas(enterParam.remoteUid, true)
                    if (configParam.remoteVideoStatus) {
                        binding.layoutVideoView.showVideo()
                    } else {
                        binding.layoutVideoView.showCover(enterParam.callUser!!.avatar)
                    }
                }
            }
        }

        // The countdown is laid out over the same width and height just chosen for the window.
        binding.vCountdownView.initGeometry(
            lp.width, lp.height,
            DimenUtil.dpToPx(8), DimenUtil.dpToPx(4)
        )

        binding.root.layoutParams = lp

        // 设置初始位置
        windowInfo.x = maxX
        // The window starts at the right edge, 60% of the way down. For example, maxY 1800 gives y
        // 1080.
        windowInfo.y = (maxY * scale).toInt()

        notifyCallback("initData")

        // The listener returns dragged. DOWN and MOVE return the value from the current gesture,
        // so a tap still reaches the normal click handling. An UP after any movement returns true,
        // which consumes it and suppresses the click from setOnWindowClickListener.
        binding.root.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragged = false
                    lastRawX = event.rawX.toInt()
                    lastRawY = event.rawY.toInt()

                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    rawX = event.rawX.toInt()
                    rawY = event.rawY.toInt()

                    // The window moves by the finger's delta since the last event. It is then
                    // clamped to 0..maxX and 0..maxY. For example, x 20 with a delta of -50
                    // becomes -30 and is clamped to 0.
                    windowInfo.x += rawX - lastRawX
                    windowInfo.y += rawY - lastRawY

                    if (windowInfo.x < 0) {
                        windowInfo.x = 0
                    }

                    if (windowInfo.y < 0) {
                        windowInfo.y = 0
                    }

                    if (windowInfo.x > maxX) {
                        windowInfo.x = maxX
                    }

                    if (windowInfo.y > maxY) {
                        windowInfo.y = maxY
                    }

                    notifyCallback("drag")

                    lastRawX = rawX
                    lastRawY = rawY
                }

                MotionEvent.ACTION_UP -> {
                    upX = event.rawX.toInt()
                    upY = event.rawY.toInt()

                    // A difference of even 1 px between the down and up points counts as a drag,
                    // so only a perfectly still press is treated as a click.
                    if (abs((downX - upX)) >= 1 || abs((downY - upY)) >= 1) {
                        dragged = true
                    }
                }
            }

            dragged
        }
    }

    /**
     * Does nothing before bind or for audio calls. For video it points the canvas at remoteUid and
     * shows the remote video or the avatar, depending on configParam.
     */
    fun refreshUserView() {
        val enterParam = callParam
        if (enterParam == null) {
            return
        }

        if (enterParam.callType == 0) {
            binding.layoutVideoView.setVideoCanvas(enterParam.remoteUid, true)
            val configParam = configParam
            if (configParam != null && configParam.remoteVideoStatus) {
                binding.layoutVideoView.showVideo()
            } else {
                binding.layoutVideoView.showCover(enterParam.callUser?.avatar)
            }
        }
    }

    private val finishListener = object : CallFinishRemindManager.CallFinishRemindListener {
        override fun onCallFinishRemind(finishRemind: IMNtfCallFinishRemind) {
            // finishTime is multiplied by 1000 while startTime is passed through unchanged.
            binding.vCountdownView.startCountdown(
                finishRemind.startTime,
                finishRemind.finishTime * 1000L
            )
        }
    }

    /**
     * Removes the listener added in the constructor so this view stops receiving countdown
     * reminders once detached.
     */
    override fun onDetachedFromWindow() {
        CallFinishRemindManager.removeListener(finishListener)
        super.onDetachedFromWindow()
        FMLog.instance.debug("FloatCallWindowLayout", "onDetachedFromWindow")
    }

    fun setOnWindowClickListener(callback: (floatWindow: FloatWindowView, pageName: String) -> Unit) {
        binding.root.setOnClickListener {
            // The click is ignored until bind has supplied a pageName.
            pageName?.let { page -> callback(this@FloatCallWindowLayout, page) }
        }
    }

    override fun getFloatWindowId(): Int {
        // The identity hash code serves as the id, so each view instance gets its own id.
        return hashCode()
    }

    override fun getView(): View {
        return this
    }

    override fun getWindowInfo(): WindowInfo {
        return windowInfo
    }

    fun interface WindowCallback {
        fun onCallback(floatWindow: FloatWindowView)
    }

    /**
     * The type argument is not used. Every caller triggers the same callback with this view.
     */
    private fun notifyCallback(type: String) {
        callback?.onCallback(this)
    }

    fun setStatusText(status: String) {
        binding.tvCall.text = status
    }
}
