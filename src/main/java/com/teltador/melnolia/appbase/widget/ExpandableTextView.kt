package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text that shows a few lines while collapsed; a tap expands or collapses it unless the listener takes the tap. */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface OnExpandListener {
        /** Returns true when the tap is handled elsewhere (the text then stays as it is). */
        fun onExpandRequest(): Boolean = false
    }

    private var listener: OnExpandListener? = null
    private var collapsed = true
    private var hideToggle = false

    init {
        applyCollapsed()
        setOnClickListener {
            if (hideToggle || listener?.onExpandRequest() == true) return@setOnClickListener
            setCollapsed(!collapsed)
        }
    }

    fun setListener(listener: OnExpandListener?) {
        this.listener = listener
    }

    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
        applyCollapsed()
    }

    fun setHideToggleView(hide: Boolean) {
        hideToggle = hide
    }

    /** Expanding and collapsing are not animated here, so this only accepts the setting. */
    fun setSupportExpandCollapseAnim(support: Boolean) {}

    private fun applyCollapsed() {
        maxLines = if (collapsed) COLLAPSED_LINES else Int.MAX_VALUE
    }

    companion object {
        private const val COLLAPSED_LINES = 4
    }
}
