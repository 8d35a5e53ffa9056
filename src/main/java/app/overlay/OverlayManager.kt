/*
 * Keeps overlay views above whichever activity is current by adding them to that activity's
 * android.R.id.content FrameLayout. The window list and the weakly held host layout live in the
 * companion, so every OverlayManager instance shares them. reattachWindows moves live windows into
 * a newly shown activity and makes its layout the host. detachStaleWindows takes them out of an
 * activity whose layout is no longer the host. Both passes drop invalid windows.
 */
package app.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.viewutil.removeFromParent
import java.lang.ref.WeakReference

class OverlayManager {
    companion object {
        val instance = OverlayManager()
        private val windows = mutableListOf<OverlayWindow>()
        /**
         * The reference is weak so a discarded activity's layout can be collected; once it is
         * cleared, addWindow looks the layout up again from the activity.
         */
        private var hostLayoutRef: WeakReference<FrameLayout>? = null
    }

    fun addWindow(
        activity: Activity?, window: OverlayWindow, lp: ViewGroup.LayoutParams
    ) {
        windows.add(window)
        val view = window.view
        view.layoutParams = lp

        val layout = hostLayoutRef?.get()
        if (layout != null) {
            addViewToLayout(layout, view)
        } else if (activity != null) {
            // If there is no cached host and no content layout, the window stays registered but
            // unattached until reattachWindows places it.
            val newLayout = findContentLayout(activity) ?: return
            setHostLayout(newLayout)
            view.removeFromParent()
            addViewToLayout(newLayout, view)
        }
    }

    fun reattachWindows(activity: Activity) {
        if (activity is ActivityHost) {
            return
        }
        val layout = findContentLayout(activity) ?: return
        setHostLayout(layout)

        // The loop walks backwards so that removeAt does not shift entries that have not been
        // visited yet.
        for (i in windows.size - 1 downTo 0) {
            val entry = windows[i]
            if (!entry.isValid) {
                entry.view.removeFromParent()
                windows.removeAt(i)
                continue
            }

            val view = entry.view
            val parent = view.parent
            if (parent == null) {
                addViewToLayout(layout, view)
                entry.onAttach()
            } else if (parent != layout) {
                // Move window to current content layout
                view.removeFromParent()
                addViewToLayout(layout, entry.view)
                entry.onAttach()
            }
        }
    }

    fun detachStaleWindows(activity: Activity) {
        val layout = findContentLayout(activity) ?: return

        for (i in windows.size - 1 downTo 0) {
            val entry = windows[i]
            if (!entry.isValid) {
                entry.view.removeFromParent()
                windows.removeAt(i)
                continue
            }

            val view = entry.view
            // The view is detached only when this activity's layout holds it and that layout is no
            // longer the host.
            if (view.parent != null && hostLayoutRef?.get() != layout && view.parent == layout) {
                view.removeFromParent()
                entry.onDetach()
            }
        }
    }

    fun removeAll() {
        // Iterate over a copy, removeWindow modifies the list
        windows.toList().forEach { instance.removeWindow(it) }
    }

    fun removeWindow(window: OverlayWindow) {
        windows.remove(window)
        window.view.removeFromParent()
    }

    private fun setHostLayout(layout: FrameLayout) {
        hostLayoutRef = WeakReference(layout)
    }

    private fun findContentLayout(activity: Activity): FrameLayout? {
        return try {
            // A missing view, or one that is not a FrameLayout, fails the cast, and the method
            // returns null.
            activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun addViewToLayout(layout: FrameLayout, view: View) {
        // ViewGroup.addView throws when the child already has a parent, so the view is detached
        // first.
        view.removeFromParent()
        layout.addView(view)
    }
}
