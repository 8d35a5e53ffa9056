/*
 * Reads screen size from the system display metrics and bar heights from the platform's dimension
 * resources; screenWidth and screenHeight are aliases.
 */
package app.display

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources

/** Screen size and system bar heights in pixels. */
object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 for an unknown name, so a missing resource falls back to 24 dp.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else DimenUtil.dp(24)
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // Here a missing resource gives 0 rather than a dp fallback.
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
