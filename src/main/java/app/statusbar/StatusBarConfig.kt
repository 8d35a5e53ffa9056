/*
 * Collects page setup as plain fields that the base pages read through the accessor functions.
 * Many setters are aliases: translucent, fitsStatusBar, setFullScreen, setStyle, layoutStatusBar
 * and setStatusBarEnabled all write statusBarVisible, so only the last write counts. The title bar
 * underline is resolved on read by combining the title data's own flag with setShowDivider.
 */
package app.statusbar

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorRes
import app.common.ResourceUtils
import com.teltador.framework.widget.status.StatusConfig

/**
 * Page setup read by BaseNativeActivity and BaseFragment: content (layout id or view), title bar,
 * background and status bar look.
 */
class StatusBarConfig(
    contentView: View? = null,
    rootView: View? = null,
    root: View? = null,
    var layoutRes: Int = 0,
    view: View? = null,
    barView: View? = null,
    statusBarHost: View? = null,
) {
    /**
     * The first non-null view argument, in parameter order, becomes the custom content view.
     */
    var customView: View? = contentView ?: rootView ?: root ?: view ?: barView ?: statusBarHost
    var titleBarData: TitleBarData? = null
    var backgroundColor: Int = Color.WHITE
    var statusBarColor: Int = Color.TRANSPARENT
    var statusBarDarkFont: Boolean = true
    var statusBarVisible: Boolean = true
    var fitsSystemWindows: Boolean = false
    var useBaseLayout: Boolean = true
    var attachToRoot: Boolean = false
    /**
     * translucent is the inverse of statusBarVisible and fitsStatusBar is the same value, so
     * setting translucent to true also makes fitsStatusBar false.
     */
    var translucent: Boolean
        get() = !statusBarVisible
        set(value) { statusBarVisible = !value }
    var fitsStatusBar: Boolean
        get() = statusBarVisible
        set(value) { statusBarVisible = value }
    private var useCustomLoading: Boolean = false
    private var showDivider: Boolean = true
    private var statusConfig = StatusConfig()
    /**
     * These fields remember the TitleBarData last seen, the underline it asked for, and the
     * underline last written back into it.
     */
    private var underlineSource: TitleBarData? = null
    private var underlineStored: Boolean = false
    private var underlineApplied: Boolean = false

    fun layoutId(): Int = layoutRes
    fun layoutView(): View? = customView
    fun titleBarData(): TitleBarData? = titleBarData?.also {
        // A new object, or a flag changed since the last write-back, is taken as the caller's
        // wish; otherwise the remembered wish is kept.
        if (it !== underlineSource || it.underlineVisible != underlineApplied) {
            underlineSource = it
            underlineStored = it.underlineVisible
        }
        // Example: the data asks for true while showDivider is false, so false is written. After
        // setShowDivider(true), the next read sees false equal to the applied value, keeps true
        // and writes true.
        underlineApplied = underlineStored && showDivider
        it.underlineVisible = underlineApplied
    }
    fun useBaseLayout(): Boolean = useBaseLayout
    fun backgroundColor(): Int = backgroundColor
    fun showStatusBarSpace(): Boolean = statusBarVisible
    fun statusBarColor(): Int = statusBarColor
    fun statusBarDarkFont(): Boolean = statusBarDarkFont
    fun fitsSystemWindows(): Boolean = fitsSystemWindows
    fun statusLayoutConfig(): StatusConfig = statusConfig

    /**
     * Only the status layout config is renewed; every other field keeps its value.
     */
    fun reset() {
        statusConfig = StatusConfig()
    }

    fun setTitleBar(data: TitleBarData?) {
        titleBarData = data
    }

    fun setShowDivider(show: Boolean) {
        showDivider = show
    }

    /**
     * This and setLightStatusBar both copy light straight into statusBarDarkFont; setStatusBarMode
     * gives a dark font only for mode 0.
     */
    fun setStatusBarLight(light: Boolean) {
        statusBarDarkFont = light
    }

    @JvmName("setBackgroundColorRes")
    fun setBackgroundColor(@ColorRes colorRes: Int) {
        // A zero id stores colour 0, which is fully transparent, without a resource lookup.
        backgroundColor = if (colorRes == 0) 0 else ResourceUtils.getColor(colorRes)
    }

    fun setImmersive(immersive: Boolean) {
        fitsSystemWindows = !immersive
    }

    fun setStatusBarColorRes(@ColorRes colorRes: Int) {
        statusBarColor = ResourceUtils.getColor(colorRes)
    }

    fun setFullScreen(fullScreen: Boolean) {
        statusBarVisible = !fullScreen
    }

    fun setStatusBarMode(mode: Int) {
        statusBarDarkFont = mode == 0
    }

    fun setLightStatusBar(light: Boolean) {
        statusBarDarkFont = light
    }

    fun setStyle(style: Int) {
        statusBarVisible = style != 0
    }

    fun layoutStatusBar(mode: Int) {
        statusBarVisible = mode != 0
    }

    fun setStatusBarEnabled(enabled: Boolean) {
        statusBarVisible = enabled
    }

    @JvmName("applyAttachToRoot")
    fun setAttachToRoot(attach: Boolean) {
        attachToRoot = attach
    }

    @JvmName("applyFitsSystemWindows")
    fun setFitsSystemWindows(fits: Boolean) {
        fitsSystemWindows = fits
    }

    @JvmName("setStatusBarColorValue")
    fun setStatusBarColor(color: Int) {
        statusBarColor = color
    }

    fun fitSystemWindow(fits: Boolean) {
        fitsSystemWindows = fits
    }

    fun attachToRoot(attach: Boolean) {
        attachToRoot = attach
    }

    fun statusBarColor(color: Int) {
        statusBarColor = color
    }

    fun setUseCustomLoading(custom: Boolean) {
        useCustomLoading = custom
    }
}
