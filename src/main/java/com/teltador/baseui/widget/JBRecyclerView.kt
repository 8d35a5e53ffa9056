/*
 * A RecyclerView that, whenever scrolling settles to idle, runs the action ClickActionHolder
 * currently returns, if there is one. The listener is added on attach and removed on detach.
 */
package com.teltador.baseui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.clickaction.ClickActionHolder

open class JBRecyclerView : RecyclerView {
    val scrollListener = ScrollListener()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairing this with the removal on detach keeps one registration per attachment, so
        // repeated attach cycles do not add duplicate listeners.
        addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnScrollListener(scrollListener)
    }

    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state triggers the action, so a fling runs it once, when the list
            // stops, and not for each intermediate state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ClickActionHolder.getAction()?.invoke()
            }
        }
    }
}
