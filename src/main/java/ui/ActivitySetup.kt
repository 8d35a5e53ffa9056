/*
 * Activity and Dialog helpers: one sets the soft keyboard mode, the other shows a dialog only
 * while its activity is alive.
 */
package ui

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager

fun Activity.setupActivity(adjustPan: Boolean) {
    window.setSoftInputMode(if (adjustPan) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun Dialog.showSafely() {
    val activity = ownerActivity ?: context as? Activity
    // A dialog with no Activity behind its context is shown anyway.
    if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) show()
}
