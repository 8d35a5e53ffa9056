/*
 * Shows a numeric intimacy value that only moves upward, with an optional animation from the
 * on-screen number to the new one. setIntimacy decides whether to accept a value, then either
 * writes it directly or hands it to animateTo, which drives one reused ValueAnimator. intimacy
 * holds the target and animatedIntimacy the last shown value. mPrefix or mSuffix decorates the
 * formatted text.
 */
package com.teltador.melnolia.appbase.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import kotlin.math.min
import app.utils.NumberFormatter
import app.viewutil.setFontFromAsset
import app.viewutil.setVisible

/**
 * 亲密度
 */
class IntimacyTextView : JBTextView {

    companion object


    private var intimacy = 0f

    private var animator: ValueAnimator? = null
    private var animatedIntimacy = 0f
    var mSuffix = ""
    var mPrefix = ""

    constructor(context: Context): super(context) {
        this.setFontFromAsset("fonts/din_medium.otf")
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        this.setFontFromAsset("fonts/din_medium.otf")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.setFontFromAsset("fonts/din_medium.otf")
    }


    /**
     * The values are zeroed before cancel(), because cancelling a running animation fires
     * onAnimationEnd; the formatted zero is then shown in every case.
     */
    fun reset() {
        intimacy = 0f
        animatedIntimacy = 0f
        animator?.cancel()
        setContent(NumberFormatter.formatFloat(intimacy))

    }

    /**
     * Ignores values that are not above the current target, except zero, which is always accepted.
     * The animation starts at min(intimacy, animatedIntimacy), so an unfinished run continues from
     * what is shown: with target 10 shown at 4, a new value of 20 animates from 4 to 20. Returns
     * the computed duration, or 3000 when no animation runs.
     */
    fun setIntimacy(newIntimacy: Float, needAnimate: Boolean): Long {
        FMLog.debug("IntimacyTextView", "setIntimacy old=$intimacy, new=$newIntimacy, anim=$needAnimate")
        var duration = 3000L
        if (newIntimacy > intimacy || newIntimacy == 0f) {
            if (needAnimate) {
                val startValue = min(intimacy, animatedIntimacy)
                duration = NumberFormatter.getDelayMillis(startValue, newIntimacy)
                animateTo(duration, startValue, newIntimacy)
            } else {
                animatedIntimacy =  newIntimacy
                setContent(NumberFormatter.formatFloat(animatedIntimacy))
            }

            intimacy = newIntimacy
        }

        return duration
    }


    /**
     * Only one decoration is applied: with a prefix set the suffix is dropped, and with neither
     * set the text becomes empty.
     */
    private fun setContent(intimacy: String) {
        var content = ""
        if (mSuffix.isNotEmpty()) {
            content = intimacy + mSuffix
        }
        if (mPrefix.isNotEmpty()) {
            content = mPrefix + intimacy
        }

        text = content
    }

    fun animateTo(duration: Long, fromValue: Float, toValue: Float) {
        FMLog.debug("IntimacyTextView", "setIntimacy duration=$duration, from=$fromValue, to=$toValue")
        // Created once with placeholder 0..1 values and both listeners attached; later calls
        // cancel the running animation and reuse the same animator with new values.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1.0f).apply {
                addUpdateListener {animation ->
                    val value = animation.animatedValue as Float
                    animatedIntimacy = value
                    setContent(NumberFormatter.formatFloat(value, true))
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setContent(NumberFormatter.formatFloat(intimacy))
                    }
                })
            }
        } else {
            animator!!.cancel()
        }
        animator!!.setFloatValues(fromValue, toValue)
        animator!!.duration = duration
        animator!!.start()
        this.setVisible()

    }


    /**
     * Nulling the animator makes the next animateTo build a fresh one with its listeners.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
