/*
 * Shows a floating call-pair card that the user can drag upward to dismiss. The swipe listener
 * tracks raw touch Y, adds each move's delta to mCurrY and calls refreshLayoutPosition, which
 * writes mCurrY into the card's top margin. On release it either plays animateDismiss or snaps
 * back through resetLayoutPosition. Subclasses supply the card through getWindowLayout, and its
 * measured height sets both the dismiss threshold and how far the out-animation travels. Validity
 * needs both markDestroyed and markInvalid to be uncalled, and a finished out-animation is
 * reported through onDismissAnimationEnd.
 */
package com.teltador.melnolia.call.callwindow.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import ui.animation.AnimationListener
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.IMMsgCallPair
import app.call2.FloatingWindow
import kotlin.math.abs
import app.display.DimenUtil

@SuppressLint("ClickableViewAccessibility")
 abstract class BaseCallPairLayout(
    context: Context,
    val mCallPair: IMMsgCallPair,
    val mListener: CallWindowListener,
): FrameLayout(context), FloatingWindow {

    var mHadDestroy = false
    /**
     * Card's top offset in pixels; refreshLayoutPosition keeps it at zero or below, so the card
     * only ever moves upward from rest.
     */
    var mCurrY = 0

    var mValueAnimator: ValueAnimator? = null

    var mIsDragging =false
    var mDownRawY = 0f
    var mLastRawY = 0f
    var mCurrentRawY = 0f
    var isMove = false
    var mIsPlayingOutAnim = false

    var mValid = true
    override fun onShow() {
    }

    /**
     * Read on every access and 0 until the card is measured; with the default getWindowLayout it
     * stays 0.
     */
    private val windowHeight: Int
        get() = getWindowLayout().measuredHeight

    override fun onDismiss() {
    }

    override fun getView(): View {
        return this
    }

    fun getFloatingWindow(): FloatingWindow {
        return this
    }

    override fun isValid(): Boolean {
        return !mHadDestroy && mValid
    }

    fun markInvalid() {
        mValid = false
    }

    open fun setLabel(label: String) {

    }

    /**
     * The default builds a new detached View on each call, so position changes would land on a
     * view that is not shown; subclasses return their card.
     */
    open fun getWindowLayout(): View {
        return  View(context)
    }

open fun markDestroyed() {
        mHadDestroy = true
    }


    val mSwipeToDismissListener by lazy {
        OnTouchListener { v, event ->
            FMLog.info("BaseCallPairLayout", "setOnTouchListener $mIsPlayingOutAnim ${event?.action}")
            // Once marked invalid, swipe handling stops and events go to this layout's own
            // onTouchEvent.
            if( !mValid) {
                return@OnTouchListener this.onTouchEvent(event)
            }
            // 如果正在执行退出动画，此处不处理关闭事件
            if (mIsPlayingOutAnim) {
                return@OnTouchListener true
            }
            mCurrentRawY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mDownRawY = event.rawY
                    mLastRawY = event.rawY
                    mIsDragging = true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = mCurrentRawY - mLastRawY
                    // Deltas accumulate, e.g. moves of -20 and -15 px give mCurrY -35; downward
                    // moves are pulled back to 0 by refreshLayoutPosition.
                    mCurrY += dy.toInt()
                    refreshLayoutPosition()
                    mLastRawY = mCurrentRawY
                    // isMove marks a drag of at least 3 dp from the down point; nothing in this
                    // class reads it.
                    if (abs(mCurrentRawY - mDownRawY) >= DimenUtil.dp2px(3)) {
                        isMove = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    mIsDragging = false
                    if (abs(mCurrentRawY - mDownRawY) >= DimenUtil.dp2px(3)) {
                        isMove = true
                    }
                    // Only an upward drag longer than a third of the card height dismisses;
                    // shorter or downward releases snap the card back.
                    val dragging = isDragPastThreshold(mCurrentRawY, mDownRawY)
                    if (dragging) {
                        animateDismiss()
                    } else {
                        resetLayoutPosition()
                    }
                }
                else -> {
                    // Cancel and any other action end the drag and restore the card to rest.
                    mIsDragging = false
                    resetLayoutPosition()
                }
            }
            // Every event is consumed here, so the card gets no click handling from this listener.
            true
        }
    }

    fun animateDismiss() {
        // The flag blocks re-entry and makes the touch listener swallow input; nothing shown
        // clears it.
        if (mIsPlayingOutAnim) return
        mIsPlayingOutAnim = true
        // The update listener captures startY only when the animator is first built.
        val startY = mCurrY
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofInt(0, 1).apply {
                duration = 100
                addUpdateListener {
                    mCurrY = startY - it.animatedValue as Int
                    refreshLayoutPosition()
                }
                addListener(object : AnimationListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        FMLog.debug(
                            "BaseCallPairLayout",
                            "onAnimationEnd mIsPlayingOutAnim=$mIsPlayingOutAnim"
                        )
                        if (mIsPlayingOutAnim) {
                            mListener.onDismissAnimationEnd()
                        }
                    }
                })
            }
        }
        // Each update sets mCurrY to startY minus the animated value; at mCurrY -120 with a 300 px
        // card the target is 180, ending at -300, a full card height above rest.
        mValueAnimator?.setIntValues(mCurrY + windowHeight)
        mValueAnimator?.start()
    }

    fun refreshLayoutPosition() {
        FMLog.debug("BaseCallPairLayout", "refreshLayoutPosition currY=$mCurrY")
        // Clamps to 0 so the card never moves below its rest position.
        if (mCurrY > 0) {
            mCurrY = 0
        }
        val cardView = getWindowLayout()
        // Non-null cast: the card must already have FrameLayout params, whereas
        // resetLayoutPosition returns early when they are null.
        val param = cardView.layoutParams as LayoutParams
        param.topMargin = mCurrY
        cardView.layoutParams = param
    }

    fun resetLayoutPosition() {
        val cardView = getWindowLayout()
        mCurrY = 0
        val param = cardView.layoutParams as LayoutParams? ?: return
        param.topMargin = 0
        cardView.layoutParams = param
    }

    // Dismiss when dragged upward by more than a third of the card height
    fun isDragPastThreshold(currentTouchY: Float, menuY: Float): Boolean {
        // windowHeight / 3 uses integer division; with a 300 px card, pressing at 500 and
        // releasing at 390 gives 110 > 100, so it dismisses.
        return menuY - currentTouchY > windowHeight / 3
    }

    companion object

    interface CallWindowListener {
        fun onInviteClicked()
        fun onCloseRequested()
        fun onDismissAnimationEnd()
        fun onWindowDetached()
    }

}
