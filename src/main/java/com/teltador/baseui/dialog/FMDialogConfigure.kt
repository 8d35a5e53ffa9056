/*
 * Holds a dialog's content view, window width and height, and dim amount. The sizes default to
 * wrap content.
 */
package com.teltador.baseui.dialog

import android.view.View
import android.view.ViewGroup

data class FMDialogConfigure(
    val contentLayout: View,
    val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val dimAmount: Float = 0.5f
) {

}
