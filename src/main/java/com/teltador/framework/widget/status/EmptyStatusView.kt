/*
 * A page's empty state: an icon with text that can be sized, shown or hidden.
 */
package com.teltador.framework.widget.status

import android.view.View

interface EmptyStatusView {
    fun setIconSize(width: Int, height: Int)
    fun showEmpty(iconRes: Int, text: String?)
    fun hide()
    fun getView(): View
}
