/*
 * Forwards floating-window calls to a replaceable target, which starts as a PermissionFloatWindow
 * built from the given context. Every call is dropped silently when target is null. The two
 * windowInfo helpers take position and size from the view's own windowInfo instead of from
 * arguments.
 */
package app.floatwindow

import android.content.Context

class FloatWindowProxy(ctx: Context) : FloatWindow {

    /**
     * Setting this to null turns every call into a no-op.
     */
    var target: FloatWindow? = PermissionFloatWindow(ctx)

    override fun addView(view: FloatWindowView, x: Int, y: Int, width: Int, height: Int) {
        target?.addView(view, x, y, width, height)
    }

    override fun removeView(view: FloatWindowView) {
        target?.removeView(view)
    }

    override fun updateView(view: FloatWindowView, x: Int, y: Int, width: Int, height: Int) {
        target?.updateView(view, x, y, width, height)
    }

    fun showWithWindowInfo(view: FloatWindowView) {
        target?.let {
            it.addView(
                view,
                view.windowInfo.x,
                view.windowInfo.y,
                view.windowInfo.width,
                view.windowInfo.height
            )
        }
    }

    fun updateWithWindowInfo(view: FloatWindowView) {
        target?.let {
            it.updateView(
                view, view.windowInfo.x, view.windowInfo.y, view.windowInfo.width,
                view.windowInfo.height
            )
        }
    }
}
