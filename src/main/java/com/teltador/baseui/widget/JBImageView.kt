/*
 * An image view that puts a time-based cooldown in front of its click listener. setOnClickListener
 * only stores the caller's listener and always installs the internal one, so even a null listener
 * makes the view clickable. onInternalClick passes on a click only after enough time has gone by
 * since the last accepted one.
 */
package com.teltador.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.clickaction.ClickActionHolder

open class JBImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var userClickListener: OnClickListener? = null
    var lastClickTime = 0L
    var clickCoolDuration = 500

    private val internalClickListener = OnClickListener {
        onInternalClick(it)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        userClickListener = l
        super.setOnClickListener(internalClickListener)
    }

    fun onInternalClick(v: View?) {
        val currenTime = System.currentTimeMillis()
        // The window is measured from the last accepted click, not the last tap. With the default
        // 500 ms, clicks at 1000 and 1400 ms give a gap of 400, which is not above 500, so the
        // second is dropped. A click at 1501 ms passes, and then the listener and any action from
        // ClickActionHolder run.
        if (currenTime - lastClickTime > clickCoolDuration) {
            lastClickTime = currenTime
            userClickListener?.onClick(v)
            ClickActionHolder.getAction()?.invoke()
        }
    }
}
