/*
 * A page's error state: an icon, tips and an optional retry button that calls back.
 */
package com.teltador.framework.widget.status

import android.view.View

interface ErrorStatusView {
    fun setIconSize(width: Int, height: Int)
    fun showError(iconRes: Int, tips: String?, retryText: String?, topMargin: Int, listener: (() -> Unit)?)
    fun hide()
    fun getView(): View
}
