/*
 * Shows, moves and removes views as overlay windows through the system WindowManager. One
 * LayoutParams object is configured once in init and then reused: each add or update first writes
 * the new position and size into it and then hands it to the window manager. Exceptions from the
 * window manager are rethrown while the app is in the background and only logged otherwise.
 */
package app.floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.view.inspector.WindowInspector
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog

class PermissionFloatWindow(ctx: Context) : FloatWindow {

    private val windowManager: WindowManager

    /**
     * Shared by every addView and updateView call, so the values from one call stay until the next
     * call overwrites them.
     */
    private val layoutParams = WindowManager.LayoutParams()

    init {
        windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams.apply {
            // TYPE_APPLICATION_OVERLAY is the overlay type that Android O and later require, and
            // older releases fall back to TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            gravity = Gravity.START or Gravity.TOP
            // The window takes no focus and lets touches outside its bounds reach the windows
            // behind it, and FLAG_LAYOUT_NO_LIMITS lets it extend past the screen edges.
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
    }

    private fun setupLayoutParams(x: Int, y: Int, width: Int, height: Int) {
        layoutParams.apply {
            this.x = x
            this.y = y
            this.width = width
            this.height = height
        }
    }

    override fun addView(view: FloatWindowView, x: Int, y: Int, width: Int, height: Int) {
        try {
            setupLayoutParams(x, y, width, height)
            windowManager.addView(view.getView(), layoutParams)
        } catch (e: Exception) {
            if (AppEnvironment.instance.isInBackground) {
                throw e
            } else {
                FMLog.instance.error("PermissionFloatWindow", e)
            }
        }
    }

    override fun removeView(view: FloatWindowView) {
        // A view without a parent is not attached, so there is nothing to remove.
        if (view.getView().parent == null) {
            return
        }
        FMLog.instance.debug("PermissionFloatWindow", "removeView parent = ${view.getView().parent}")
        try {
            windowManager.removeView(view.getView())
        } catch (e: Exception) {
            if (AppEnvironment.instance.isInBackground) {
                throw e
            } else {
                FMLog.instance.error("PermissionFloatWindow", e)
            }
        }
    }

    override fun updateView(view: FloatWindowView, x: Int, y: Int, width: Int, height: Int) {
        try {
            val rootView = view.getView()
            // From Android Q the attachment check uses the global list of window root views, and
            // earlier versions rely on isAttachedToWindow; in either case an unattached view is
            // logged and left alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!WindowInspector.getGlobalWindowViews().contains(rootView)) {
                    FMLog.instance.error(
                        "PermissionFloatWindow",
                        "contains updateLayout but view is not attached to window manager "
                    )
                    return
                }
            } else {
                if (!rootView.isAttachedToWindow) {
                    FMLog.instance.error(
                        "PermissionFloatWindow",
                        "isAttachedToWindow updateLayout but view is not attached to window manager "
                    )
                    return
                }
            }
            setupLayoutParams(x, y, width, height)
            windowManager.updateViewLayout(rootView, layoutParams)
        } catch (e: Exception) {
            if (AppEnvironment.instance.isInBackground) {
                throw e
            } else {
                FMLog.instance.error("PermissionFloatWindow", e)
            }
        }
    }

    companion object
}
