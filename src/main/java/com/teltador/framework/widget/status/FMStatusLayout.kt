/*
 * Hosts an empty view and an error view in a frame, each created on first use and added full-size.
 * Each show call hides the other view before showing its own, so after a call only the requested
 * state is visible.
 */
package com.teltador.framework.widget.status

import android.content.Context
import android.widget.FrameLayout
import com.teltador.framework.widget.status.EmptyStatusView
import com.teltador.framework.widget.status.ErrorStatusView
import com.teltador.framework.widget.status.StatusConfig

class FMStatusLayout : FrameLayout {

    // 避免二次重复addView
    private var emptyLayout: EmptyStatusView? = null
    // 避免二次重复addView
    private var errorLayout: ErrorStatusView? = null

    constructor(context: Context, statusConfig: StatusConfig?) : super(context)

    fun showEmpty(
        iconRes: Int = 0,
        text: String? = null,
        width: Int = 0,
        height: Int = 0,
    ) {
        // Icon width and height are applied only when the view is first created; sizes passed to
        // later calls are ignored.
        if (emptyLayout == null) {
            emptyLayout = CommonEmptyLayout(context)
            emptyLayout?.setIconSize(width, height)
            addView(emptyLayout?.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        // The null-safe call skips hiding when the error view has never been created.
        errorLayout?.hide()
        emptyLayout?.showEmpty(iconRes, text)
    }

    fun showError(
        iconRes: Int,
        tips: String?,
        retryText: String?,
        topMargin: Int,
        width: Int,
        height: Int,
        listener: (() -> Unit)?
    ) {
        if (errorLayout == null) {
            errorLayout = CommonErrorLayout(context)
            errorLayout?.setIconSize(width, height)
            addView(errorLayout?.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        emptyLayout?.hide()
        errorLayout?.showError(iconRes, tips, retryText, topMargin, listener)
    }

}
