/*
 * Offers one gift for quick sending and hides itself after a countdown. A tap reads the user's
 * coins from the pay service. If the coins are below the price and none of the gift is owned, a
 * coin purchase dialog opens; otherwise the countdown restarts and onGiftSent is reported.
 * startCountdown runs a one-second Timer alongside a 9-second progress animation, and the tenth
 * tick posts onCountdownFinished and hides the view on its own thread. setGift shows a new gift
 * and restarts the countdown, and detaching cancels both.
 */
package com.teltador.melnolia.mix.gift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.ActivityStack
import app.glide.loadImage
import app.viewutil.isVisible
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.LayoutGiftQuickSendBinding
import com.teltador.melnolia.pay.api.IPayApiService
import ui.animation.AnimationListener
import java.util.Timer
import java.util.TimerTask

class GiftQuickSendButton : ConstraintLayout {

    /**
     * Passed unchanged, with mTargetImId, to the coin purchase dialog.
     */
    var mFrom = ""
    var mTargetImId: String? = null

    companion object {
        private const val TAG = "GiftQuickSend"
    }

    interface GiftQuickSendListener {
        fun onGiftSent(gift: GiftInfo)
        fun onCountdownFinished()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private var gift: GiftInfo? = null
    var mListener: GiftQuickSendListener? = null
    private var timer: Timer? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Property initializers run before each constructor body, so the binding is already inflated
     * into this view when initView runs.
     */
    private val binding = LayoutGiftQuickSendBinding.inflate(LayoutInflater.from(context), this)

    private fun initView() {
        this.setOnClickListener {
            // Taps do nothing until setGift has stored a gift, and also when the pay service or
            // its cash data is missing.
            val info = gift ?: return@setOnClickListener
            val payService = Axis.getService(IPayApiService::class.java) ?: return@setOnClickListener
            val userCash = payService.getUserCashData(false)
            if (userCash == null) {
                return@setOnClickListener
            }
            val diamonds = userCash.coins
            // Both conditions must hold: with price 100, 50 coins and num 0 the dialog opens, but
            // with num 1 the gift is sent.
            if (diamonds < info.price && info.num < 1) {
                val activity =
                    (ActivityStack.currentActivity as? BaseActivity) ?: return@setOnClickListener
                Axis.getService(IPayApiService::class.java).showCoinPurchaseDialog(activity, mFrom, mTargetImId, null, true)
                return@setOnClickListener
            }

            FMLog.debug(TAG, "diamonds=${userCash.coins}, price=${info.price}")
            startCountdown()
            mListener?.onGiftSent(info)
        }

        setBackgroundResource(R.drawable.shape_gift_quick_send_layout_bg)
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        binding.progress.setProgress(animation.animatedValue as Float)
    }

    class AnimatorEndListener : AnimationListener() {
        override fun onAnimationEnd(animation: Animator) {
        }
    }

    /**
     * Shared with the running TimerTask, which increments it on the timer's thread; startCountdown
     * resets it before scheduling a new task.
     */
    private var tickCount = 0

    // 开始倒计时
    fun startCountdown() {
        binding.progress.setProgress(0f)
        progressAnimator?.cancel()
        tickCount = 0
        // Cancelling the old timer stops its ticks, and replacing the field makes any finish it
        // already posted fail the identity check below.
        timer?.cancel()
        val newTimer = Timer()
        this.timer = newTimer
        val timerTask = object : TimerTask() {
            fun notifyCountdownFinished(button: GiftQuickSendButton) {
                // 倒计时结束，调用回调
                button.mListener?.onCountdownFinished()
                button.setGone()
            }

            override fun run() {
                tickCount++
                if (tickCount >= 10) {
                    this@GiftQuickSendButton.post {
                        if (this@GiftQuickSendButton.timer === newTimer) {
                            this@GiftQuickSendButton.timer = null
                            notifyCountdownFinished(this@GiftQuickSendButton)
                        }
                    }
                    // The task is cancelled, so only one finish is reported per countdown. The
                    // reference is cleared on the view's thread, only while it is still this timer.
                    cancel()
                }
                FMLog.debug("GiftQuickSend", "timer tick ${hashCode()}")
            }
        }
        this.timer?.schedule(timerTask, 0L, 1000L)

        // The animator is built once and reused; start replays it from 0 after the cancel above.
        if (progressAnimator == null) {
            progressAnimator =
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 9000L
                    interpolator = LinearInterpolator()
                    addUpdateListener { animation ->
                        // 更新进度
                        onAnimationUpdate(animation)
                    }
                    addListener(AnimatorEndListener())
                }
        }
        progressAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both are stopped when the view leaves the window and only start again through
        // startCountdown.
        timer?.cancel()
        progressAnimator?.cancel()
    }

    // 设置礼物（显示或更新）
    fun setGift(giftInfo: GiftInfo) {
        FMLog.debug(TAG, "setGift $giftInfo")
        // Only the same id while the view is visible keeps the current countdown; a different
        // gift, or any gift while hidden, reloads the icon, shows the view and restarts the
        // countdown.
        if (gift != null && giftInfo.id == gift?.id && this.isVisible()) {
            // 同一个礼物且还在倒计时中
            return
        }
        gift = giftInfo
        binding.ivGift.loadImage(giftInfo.icon, com.teltador.melnolia.appbase.R.drawable.shape_transparent)
        setVisible()
        startCountdown()
    }
}
