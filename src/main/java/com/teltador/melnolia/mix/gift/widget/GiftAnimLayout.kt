/*
 * Plays queued gift animations one at a time inside a frame layout and manages a quick-send button
 * that can resend the last self-sent gift. Gifts enter through playGifts, which starts their
 * downloads, appends them to a queue capped at ten, and calls checkPlayAnim. checkPlayAnim takes
 * the first downloaded gift and hands it to doPlayAnim, which picks a timed image animation or a
 * full-screen SVGA playback. Both paths end in onAnimEnd, which removes the view, clears isPlaying
 * and calls checkPlayAnim again, so the queue drains as a chain. The download listener re-runs
 * checkPlayAnim whenever a resource arrives, and destroy sets isDestroyed so no later callback
 * starts new work.
 */
package com.teltador.melnolia.mix.gift.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import ui.animation.AnimationListener
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.mix.api.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.display.DimenUtil
import app.display.ScreenUtil
import app.gift.IGiftAnimLayout
import app.gift.GiftAnimListener
import app.gift.GiftResourceManager
import app.glide.loadImageWithListener
import java.io.FileInputStream
import app.common.ResourceUtils
import com.opensource.svgaplayer.SVGACallback
import app.viewutil.setGone

/**
 * 礼物动画展示
 */
class GiftAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IGiftAnimLayout, ValueAnimator.AnimatorUpdateListener,
        GiftResourceManager.DownloadListener {
    /**
     * Receives send, quick-send visibility and full-screen start/end events; every call on it is
     * null-safe, so the layout works without one.
     */
    var mListener: GiftAnimListener? = null
    /**
     * Pending gifts in arrival order; every read and write in this class, except the isEmpty check
     * in checkPlayAnim, holds lock.
     */
    private val giftQueue = mutableListOf<GiftInfo>()
    private val quickSendButton = GiftQuickSendButton(context)
    private var currentView: View? = null
    /**
     * True from the start of a playback until onAnimEnd; checkPlayAnim starts nothing while it is
     * set.
     */
    private var isPlaying = false
    private val lock = Object()
    /**
     * One animator reused by every image gift; playImageGift resets its duration and values before
     * each start.
     */
    private val animator = ValueAnimator.ofInt(0, 1)
    /**
     * Computed once at construction and used by onAnimationUpdate as the bottom-margin position
     * where the image gift settles.
     */
    private val baseOffset = (ScreenUtil.screenWidth() - ScreenUtil.getStatusBarHeight(context)) / 2
    private var isDestroyed = false

    init {
        // 初始化快速送礼按钮
        addView(quickSendButton, DimenUtil.dp2px(64f), DimenUtil.dp2px(64f))
        // The button was just added to this FrameLayout, so its params are
        // FrameLayout.LayoutParams and can take gravity and margins.
        val params = quickSendButton.layoutParams as LayoutParams
        params.gravity = Gravity.END or Gravity.BOTTOM
        params.marginEnd = DimenUtil.dp2px(10)
        params.bottomMargin = DimenUtil.dp2px(140)
        setGone(quickSendButton)
        animator.addUpdateListener(this)
        animator.addListener(object : AnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                // Passes null, so an image gift ending here never reshows quick send; image gifts
                // get the button earlier, in playGifts.
                onAnimEnd(null)
            }
        })
        quickSendButton.mListener = object : GiftQuickSendButton.GiftQuickSendListener {
            override fun onGiftSent(giftInfo: GiftInfo) {
                FMLog.instance.debug(TAG, "onClickGift")
                // Sending a full-screen gift from the button hides it, since doPlayAnim will cover
                // the screen with that gift.
                if (giftInfo.animType == 1) {
                    //  全屏单发需要关闭按钮
                    setGone(quickSendButton)
                    mListener?.setQuickSendVisible(false)
                }
                mListener?.onGiftSend(giftInfo)
            }

            override fun onCountdownFinished() {
                mListener?.setQuickSendVisible(false)
            }
        }
        GiftResourceManager.addListener(this)
    }

    /**
     * Gifts whose resources are not downloaded yet are skipped and stay queued; onGiftDownloaded
     * later triggers another pass. Returning right after remove ends the loop, so the list is
     * never iterated after it changes.
     */
    private fun nextAvailableGift(): GiftInfo? {

        synchronized(lock) {
            for (gift in giftQueue) {
                if (GiftResourceManager.isDownloaded(gift)) {
                    giftQueue.remove(gift)
                    return gift
                }
            }
            return null
        }
    }

    override fun playGift(gift: GiftInfo) {
        playGifts(listOf(gift))
    }

    override fun playGifts(giftList: List<GiftInfo>) {
        if (isDestroyed) {
            return
        }
        FMLog.instance.debug(TAG, "playGift gift=${giftList.size}")
        if (giftList.isEmpty()) {
            return
        }
        for (gift in giftList) {
            // Downloads start before queueing, so a gift may be queued while its file is still
            // missing.
            GiftResourceManager.ensureDownloaded(gift)
        }
        synchronized(lock) {
            giftQueue.addAll(giftList)
            // 限制队列长度，只保留 10 条礼物来播放
            val queueSize = giftQueue.size
            // Keeps the newest ten: with 7 queued and 5 added, queueSize is 12 and the last ten
            // (indexes 2 to 11) are copied out before the clear.
            if (queueSize > 10) {
                val subListSize = giftQueue.subList(queueSize - 10, queueSize).toList()
                FMLog.instance.debug(TAG, "subListSize=${subListSize.size}")
                giftQueue.clear()
                giftQueue.addAll(subListSize)
            }
        }

        // Only the first gift of a batch can show quick send here, and only for a non-preview,
        // self-sent gift of animType 0.
        val gift = giftList.firstOrNull()
        if (gift != null) {
            if (!gift.preview && gift.isSendBySelf && gift.animType == 0) {
                showQuickSend(gift)
            }
        }
        checkPlayAnim()
    }

    override fun destroy() {
        // Set before clearGifts, so the onAnimationEnd that animator.cancel sends reaches
        // onAnimEnd after the flag and returns without starting another gift.
        isDestroyed = true
        GiftResourceManager.removeListener(this)
        clearGifts()
    }

    /**
     * 隐藏快捷送礼按钮
     */
    override fun hideQuickSend() {
        if (isDestroyed) {
            return
        }
        setGone(quickSendButton)
        mListener?.setQuickSendVisible(false)
    }

    override fun onGiftDownloaded(gift: GiftInfo) {
        if (isDestroyed) {
            return
        }
        checkPlayAnim()
    }

    override fun getLayout(): View {
        return this
    }

    override fun clearGifts() {
        synchronized(lock) {
            giftQueue.clear()
        }
        // Cancelling a running animator also sends onAnimationEnd, which runs onAnimEnd(null) and
        // removes the image view.
        animator.cancel()
        // 清空当前播放
        val current = currentView
        if (current is SVGAImageView) {
            current.stopAnimation()
            current.clearAnimation()
        }
    }

    override fun setListener(listener: GiftAnimListener) {
        this.mListener = listener
    }

    override fun setSenderInfo(from: String, targetImId: String?) {
        quickSendButton.mFrom = from
        quickSendButton.mTargetImId = targetImId
    }

    private fun checkPlayAnim() {
        // Read outside lock as a quick exit; nextAvailableGift repeats the lookup under the lock.
        val isEmpty = giftQueue.isEmpty()
        FMLog.instance.debug(TAG, "checkPlayAnim isPlaying=$isPlaying, empty=$isEmpty")
        if (isPlaying || isEmpty || isDestroyed) {
            return
        }

        val giftInfo = nextAvailableGift() ?: return
        doPlayAnim(giftInfo)
    }

    private fun doPlayAnim(info: GiftInfo) {
        FMLog.instance.debug(TAG, "doPlayAnim $info")
        when (info.animType) {
            0 -> {
                // An animType 0 gift whose resType is not "img" is passed straight to onAnimEnd so
                // the queue keeps moving.
                if (info.resType == "img") {
                    playImageGift(info)
                } else {
                    onAnimEnd(null)
                }
            }

            1 -> {
                if (info.isSendBySelf && info.animType == 1) {
                    hideQuickSend()
                }
                playSvgaGift(info)
            }
        }
    }

    private fun onAnimEnd(giftInfo: GiftInfo?) {
        FMLog.instance.debug(TAG, "onAnimEnd ${isDestroyed}")
        if (isDestroyed) {
            return
        }
        // Removes whichever image or SVGA view played last before the next gift is chosen.
        currentView?.also {
            removeView(it)
        }
        if (giftInfo != null) {
            if (!giftInfo.preview && giftInfo.isSendBySelf) {
                // Only gift end events that carry info (SVGA finish or error) reach this check,
                // and only if the GiftInfo rule allows it.
                if (giftInfo.showQuickSendViewAfterAnimEnd()) {
                    showQuickSend(giftInfo)
                }
            }
        }
        currentView = null
        isPlaying = false
        // Called after every gift, including image gifts, so the full-screen background and click
        // blocking are always undone between gifts.
        hideFullScreen()
        checkPlayAnim()
    }

    private fun playImageGift(info: GiftInfo) {
        val imageFile = GiftResourceManager.getGiftFile(info)
        if (imageFile == null) {
            onAnimEnd(null)
            return
        }
        // Set only after the file check; a missing file ends the gift without marking playback.
        isPlaying = true
        val view = JBImageView(context)
        view.loadImageWithListener(imageFile.absolutePath)
        // A width or height of 0 in the gift data falls back to 150dp.
        val width = if (info.width == 0) DimenUtil.dp2px(150) else info.width
        val height = if (info.height == 0) DimenUtil.dp2px(150) else info.height
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // Index 0 places the gift behind the quick-send button, which was added first.
        addView(view, 0, layoutParams)
        val total = 3300
        animator.duration = total.toLong()
        // The animated value runs up to 3300, and onAnimationUpdate maps it to the millisecond
        // timeline described there.
        animator.setIntValues(total)
        currentView = view
        animator.start()
    }

    private fun playSvgaGift(info: GiftInfo) {
        // Set before the file check; onAnimEnd clears it again when the file is missing.
        isPlaying = true
        val svgaFile = GiftResourceManager.getGiftFile(info)
        if (svgaFile == null) {
            FMLog.instance.debug(TAG, "playFullSvgaGift resFile is null")
            onAnimEnd(null)
            return
        }
        showFullScreen()
        val svgaImageView = SVGAImageView(context)
        val svgaParser = SVGAParser.shareParser()
        val lp = FrameLayout.LayoutParams(-1, -1)
        addView(svgaImageView, 0, lp)
        // The frame size comes from this layout's current measured size, so the SVGA is decoded to
        // fill it.
        svgaParser.setFrameSize(measuredWidth, measuredHeight)
        svgaImageView.loops = 1
        svgaParser.decodeFromInputStream(
            FileInputStream(svgaFile),
            "",
            SvgaLoadCallback(svgaImageView, this, info)
        )
        currentView = svgaImageView
    }

    fun showFullScreen() {
        mListener?.onFullScreenStart()
        setBackgroundColor(ResourceUtils.getColor(R.color.gift_full_bg_color))
        // While clickable, the overlay consumes touches meant for views below it; hideFullScreen
        // reverses this.
        isClickable = true
    }

    fun hideFullScreen() {
        mListener?.onFullScreenEnd()
        setBackgroundColor(0)
        isClickable = false
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = currentView ?: return
        val value = animation.animatedValue.toString().toInt()
        // Unscaled height; the 0.73f factors below use it to account for the view's scale during
        // the exit.
        val viewHeight = view.measuredHeight

        // 1. 进入（0ms - 530ms）：从底部上移，渐现 0% → 100%，缩放 50%
        // 2. 停留（530ms - 2220ms）：位置不变，缩放依次变化
        // - 530ms - 1100ms：50% → 100%
        // - 1100ms - 1290ms：100% → 80%
        // - 1290ms - 1400ms：80% → 94%
        // - 1400ms - 1510ms：94% → 75%
        // - 1510ms - 1590ms：75% → 87%
        // - 1590ms - 2060ms：87% → 74%
        // - 2060ms - 2120ms：74% → 80%
        // - 2120ms - 2220ms：80% → 73%
        // 3. 退出（2220ms - 3300ms）：缩放 73%
        // - 2220ms - 2420ms：继续上移
        // - 2420ms - 3300ms：继续上移并渐隐 100% → 0%
        val translationY: Int
        val scale: Float
        val alpha: Float
        when {
            // Rise and fade-in, e.g. at value 265 percent is 0.5, alpha is 0.5 and the bottom
            // margin is half of the settle position baseOffset - 0.365 * height.
            value <= 530 -> {
                val percent = value / 530.0f
                val min: Float = baseOffset - viewHeight * 0.73f / 2
                translationY = (min * percent).toInt()
                scale = 0.5f
                alpha = percent
            }

            // Each branch interpolates linearly within its segment, e.g. at 800 the scale is 0.5 +
            // 270 * 0.5 / 570 ≈ 0.74.
            value <= 2220 -> {
                translationY = (baseOffset - viewHeight * 0.73f / 2).toInt()
                scale = if (value < 1100) {
                    0.5f + (value - 530) * 0.5f / 570.0f
                } else if (value < 1290) {
                    1.0f - (value - 1100) * 0.2f / 190
                } else if (value < 1400) {
                    0.8f + (value - 1290) * 0.14f / 110
                } else if (value < 1510) {
                    0.94f - (value - 1400) * 0.19f / 110
                } else if (value < 1590) {
                    0.75f + (value - 1510) * 0.12f / 80
                } else if (value < 2060) {
                    0.87f - (value - 1590) * 0.13f / 470
                } else if (value < 2120) {
                    0.74f + (value - 2060) * 0.06f / 60
                } else if (value < 2220) {
                    0.8f - (value - 2120) * 0.07f / 100
                } else {
                    0.73f
                }
                alpha = 1f
            }

            // Continues upward from baseOffset, e.g. at 2320 percent is 0.5 and the margin is
            // baseOffset plus half of (baseOffset / 2 - 0.365 * height).
            value < 2420 -> {
                val percent = (value - 2220) / 200.0f
                translationY = (baseOffset + (baseOffset / 2 - viewHeight * 0.73f / 2) * percent).toInt()
                scale = 0.73f
                alpha = 1f
            }

            // Starts at baseOffset * 1.5 and moves up by the same distance while alpha falls from
            // 1 to 0 at 3300.
            value <= 3300 -> {
                val distance: Float = baseOffset / 2 - viewHeight * 0.73f / 2
                val percent = (value - 2420) / 880.0f
                translationY = (baseOffset + baseOffset / 2 + distance * percent).toInt()
                alpha = 1 - percent
                scale = 0.73f
            }

            // 结束后还原
            else -> {
                translationY = 0
                alpha = 1f
                scale = 1f
            }
        }
        view.alpha = alpha
        view.scaleX = scale
        view.scaleY = scale
        val lp = view.layoutParams as LayoutParams
        // The view has bottom gravity, so a larger bottom margin moves it higher. Reassigning
        // layoutParams requests a new layout on every frame.
        lp.bottomMargin = translationY
        view.layoutParams = lp
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching runs the same teardown as destroy, so pending gifts and the listener are
        // released even if no one calls destroy.
        destroy()
    }

    /**
     * A nested class holding the view, layout and gift, so an SVGA parse result is applied to the
     * view it was started for.
     */
    private class SvgaLoadCallback(
        private val view: SVGAImageView,
        private val layout: GiftAnimLayout,
        private val info: GiftInfo
    ) : SVGAParser.ParseCompletion {
        override fun onError() {
            FMLog.instance.debug(TAG, "error")
            // A parse failure ends the gift like a finished one, so the queue continues.
            layout.onAnimEnd(info)
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            FMLog.instance.debug(TAG, "complete")
            view.setVideoItem(videoItem)
            view.startAnimation()
            // After playback, onFinish calls onAnimEnd with the gift info, which may reshow quick
            // send for self-sent gifts.
            view.callback = SvgaEndCallback(layout, info)
        }

        private class SvgaEndCallback(private val layout: GiftAnimLayout, private val info: GiftInfo) : SVGACallback {
            override fun onFinish() {
                layout.onAnimEnd(info)
            }
        }
    }

    /**
     * 显示快捷送礼按钮
     */
    fun showQuickSend(giftInfo: GiftInfo) {
        if (isDestroyed) {
            return
        }
        // When luckyGift is present, the button is armed with it instead of the outer gift.
        val realInfo = giftInfo.luckyGift
        if (realInfo != null) {
            quickSendButton.setGift(realInfo)
        } else {
            quickSendButton.setGift(giftInfo)
        }
        // This method only arms the button and notifies the listener; it does not change the
        // button's visibility itself.
        mListener?.setQuickSendVisible(true)
    }

    companion object {
        private const val TAG = "GiftAnimLayout"
    }
}
