/*
 * A text view with the same click cooldown as JBImageView. It keeps the caller's listener in a
 * field, always registers its own listener with the platform and forwards a click only if more
 * than clickCoolDuration milliseconds have passed since the last accepted one. After forwarding,
 * it runs any action ClickActionHolder returns.
 */
package com.teltador.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.clickaction.ClickActionHolder

open class JBTextView : AppCompatTextView {

    var userClickListener: OnClickListener? = null
    var lastClickTime = 0L
    var clickCoolDuration = 500

    private val internalClickListener = OnClickListener {
        onInternalClick(it)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setOnClickListener(l: OnClickListener?) {
        userClickListener = l
        super.setOnClickListener(internalClickListener)
    }

    fun onInternalClick(v: View?) {
        val currenTime = System.currentTimeMillis()
        // The comparison is strict and lastClickTime changes only on accepted clicks. With a 500
        // ms duration, taps at 0, 300 and 501 ms mean the 0 tap passes, the 300 tap is dropped and
        // the 501 tap passes.
        if (currenTime - lastClickTime > clickCoolDuration) {
            lastClickTime = currenTime
            userClickListener?.onClick(v)
            ClickActionHolder.getAction()?.invoke()
        }
    }
}
