/*
 * Base for the voice intro pills. It sets up a vertically centred horizontal row with 5dp side
 * padding and a default background, and leaves subclasses to supply the text view.
 * setSincereContent writes into that view, and detaching from the window resets the icon through
 * the subclass override.
 */
package com.teltador.melnolia.user.info.top.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.viewutil.isGone
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.user.R
import app.display.DimenUtil

abstract class UserInfoSincereBaseLayout : LinearLayout {
    /**
     * All three constructors repeat the same setup, so every creation path, whether from code or
     * from XML inflation, gets the same layout.
     */
    constructor(context: Context?) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = DimenUtil.dp2px(5f)
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.shape_user_info_sincere_bg)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = DimenUtil.dp2px(5f)
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.shape_user_info_sincere_bg)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = DimenUtil.dp2px(5f)
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.shape_user_info_sincere_bg)
    }

    /**
     * Subclasses return the duration text view from their binding; setSincereContent writes into
     * it.
     */
    abstract fun getSincereContentView(): JBTextView
    open fun setSvgaSpeak(speak: Boolean) {
        if (!isGone(this)) {
        }
    }

    open fun resetSincereIcon() {
        if (!isGone(this)) {
        }
    }

    fun clearSincereState() {
        if (!isGone(this)) {
        }
    }

    fun setSincereContent(sincereContent: String) {
        // Updates are dropped while the pill is gone, so text set while it is hidden is not kept
        // for later.
        if (isGone(this)) return
        getSincereContentView().text = (sincereContent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This calls the subclass override, so a pill detached during playback comes back showing
        // the idle icon.
        resetSincereIcon()
        clearSincereState()
    }
}
