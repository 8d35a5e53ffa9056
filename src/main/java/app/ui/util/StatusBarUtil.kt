/*
 * Gives a window solid status and navigation bar colours, and passes isLightIcon straight to
 * setAppearanceLightStatusBars.
 */
package app.ui.util

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtil {

    fun setStatusBarAndNavColor(
        window: Window,
        statusBarColor: Int,
        navigationBarColor: Int,
        isLightIcon: Boolean
    ) {
        // The translucent-status flag must be cleared and system-bar background drawing enabled,
        // or the colour assignments below have no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        WindowInsetsControllerCompat(window, window.decorView).setAppearanceLightStatusBars(isLightIcon)
    }
}
