/*
 * Wraps each FloatingWindow in an overlay entry and adds it at the top of an activity through
 * OverlayManager. It remembers the last one added, so a call without arguments can remove it.
 */
package app.call2

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.overlay.OverlayManager
import app.overlay.OverlayWindow

/** Shows one call invitation window at a time on top of the current screen. */
object InviteCallFloatingManager {
    private class Entry(val window: FloatingWindow) : OverlayWindow {
        override fun getView(): View = window.getView()
        override fun isValid(): Boolean = window.isValid()
        override fun onAttach() = window.onShow()
        override fun onDetach() = window.onDismiss()
    }

    /**
     * Only the latest window is tracked; adding another does not remove the earlier one.
     */
    private var current: Entry? = null

    fun addFloatingWindow(activity: Activity, window: FloatingWindow) {
        val entry = Entry(window)
        current = entry
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        OverlayManager.instance.addWindow(activity, entry, lp)
        window.onShow()
    }

    fun removeFloatingWindow() {
        current?.let { removeFloatingWindow(it.window) }
    }

    fun removeFloatingWindow(window: FloatingWindow) {
        // current is cleared only when it wraps this very window object; any other window is
        // removed through a new wrapper.
        val entry = current?.takeIf { it.window === window } ?: Entry(window)
        if (entry === current) current = null
        OverlayManager.instance.removeWindow(entry)
        window.onDismiss()
    }
}
