package app.call2

import android.view.View

/** A window floated over the current screen (the call invitation card). */
interface FloatingWindow {
    fun onShow()
    fun onDismiss()
    fun getView(): View
    fun isValid(): Boolean
}
