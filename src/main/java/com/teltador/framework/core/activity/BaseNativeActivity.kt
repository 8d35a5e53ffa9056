/*
 * Base activity that builds its screen from a StatusBarConfig supplied by createConfig(). When
 * useBaseLayout is true, it inflates a shared frame whose stubs receive the content view and an
 * optional action bar; otherwise it sets the configured layout directly. After the layout is set,
 * onCreate configures ImmersionBar, lets configBar adjust it before init, and then runs the
 * subclass hooks. Loading and status (error or empty) views share the screen, so showing one hides
 * the other, and the status layout is inflated on first use. Dialogs passed to trackDialog are
 * dismissed on destroy, and permission results are relayed to PermissionCallbackProvider and
 * PermissionListenerHub.
 */
package com.teltador.framework.core.activity

import com.teltador.framework.core.activity.PermissionCallbackProvider
import app.statusbar.StatusBarConfig
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.teltador.baseui.dialog.FMBaseDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.ui.R
import com.teltador.framework.widget.FMLoadingLayout
import com.teltador.framework.widget.actionbar.CommonActionBar
import com.teltador.framework.widget.status.FMStatusLayout
import com.tencent.bugly.crashreport.CrashReport
import app.config4.AppEnvironment
import pub.devrel.easypermissions.EasyPermissions
import app.display.ScreenUtil
import app.viewutil.inflateInto
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.framework.core.activity.BaseContextWrapper

/**
 * Subclasses supply createConfig(). onCreate then sets the content view and the ImmersionBar, and
 * finally calls initArguments, initListener, initViews and initData in that order.
 */
abstract class BaseNativeActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned near the end of onCreate after bar.init(), so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barConfig: ImmersionBar

    /**
     * Set only by inflateLayouts; stays null when onCreate sets the layout directly or when the
     * config supplies no layout.
     */
    var customView: View? = null
        private set

    private var topLayer: FrameLayout? = null

    /**
     * Found only on the base-layout path; otherwise it stays null and showLoading and hideLoading
     * do nothing.
     */
    var loadingLayout: FMLoadingLayout? = null
        private set

    private var actionBar: CommonActionBar? = null

    /**
     * Created by ensureStatusLayout, which showStatusWithCallback and showEmptyLayout call on
     * first use.
     */
    var statusLayout: FMStatusLayout? = null
        private set

    /**
     * Filled by trackDialog and emptied in onDestroy once each dialog has been dismissed.
     */
    var dialogs = mutableSetOf<Dialog>()

    /**
     * createConfig runs once, on first access, which happens in onCreate at the latest; later
     * reads return the same instance.
     */
    val config: StatusBarConfig by lazy { createConfig() }

    open fun configBar(bar: ImmersionBar) {}

    abstract fun createConfig(): StatusBarConfig

    open fun showTopGradientOnCreate(savedInstanceState: Bundle?) {}

    open fun initArguments(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initViews() {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun getPageName(): String? = null

    /**
     * A null base context is passed to super unwrapped; otherwise the wrapped context becomes the
     * activity's base.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            super.attachBaseContext(BaseContextWrapper.wrap(it))
        } ?: super.attachBaseContext(newBase)
    }

    /**
     * Creates the status layout only once, so later calls do nothing. It needs the
     * vs_status_layout stub in the current layout, or the !! throws NullPointerException.
     */
    fun ensureStatusLayout() {
        if (statusLayout == null) {
            config.statusLayoutConfig()
            statusLayout = FMStatusLayout(this, null)
            val statusStub = findViewById<ViewStub>(R.id.vs_status_layout)
            statusStub!!.inflateInto(statusLayout!!)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Keep the font scale fixed so the system font size does not change layouts
        resources?.configuration?.takeIf { it.fontScale != 1f }?.let { conf ->
            conf.fontScale = 1f
            // Runs only when the scale differs from 1: a system scale of 1.3 is reset to 1, and
            // later calls skip the update.
            resources.updateConfiguration(conf, resources.displayMetrics)
        }
        return resources
    }

    /**
     * A non-zero layoutId wins over layoutView, and customView stays null if neither is given. The
     * action bar is built only when titleBarData is non-null, and its back button finishes the
     * activity unless interceptBack(false) returns true.
     */
    fun inflateLayouts(contentViewStub: ViewStub, actionbarViewStub: ViewStub) {
        if (config.layoutId() != 0) {
            contentViewStub.layoutResource = config.layoutId()
            customView = contentViewStub.inflate()
        } else config.layoutView()?.let {
            customView = it
            contentViewStub.inflateInto(it)
        }
        config.titleBarData()?.let { titleBarData ->
            actionBar = CommonActionBar(this).also {
                it.setTitleData(titleBarData)
                it.mBtnBackClickListener = {
                    if (!interceptBack(fromBackPress = false)) {
                        this.finish()
                    }
                }
                actionbarViewStub.inflateInto(it)
                it.setVisible()
            }
        }
    }

    override fun onBackPressed() {
        if (!interceptBack(fromBackPress = true)) {
            super.onBackPressed()
        }
    }

    /**
     * Return true to consume the back action; fromBackPress is true for the system back press and
     * false for the action bar button.
     */
    open fun interceptBack(fromBackPress: Boolean): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.debug("BaseActivity", "onCreate ${this::class.java.simpleName}")
        // The stubs are filled before setContentView, and the status-bar padding is applied after
        // it, because applyStatusBarPadding looks up vStatusBarSpace through the activity's
        // content.
        if (config.useBaseLayout()) {
            val view = layoutInflater.inflate(R.layout.base_activity_normal, null, false)
            val contentStub: ViewStub = view.findViewById(R.id.mContentLayout)
            val actionbarStub: ViewStub = view.findViewById(R.id.mActionbarLayout)
            loadingLayout = view.findViewById(R.id.mLoadingLayout)
            topLayer = view.findViewById(R.id.mTopLayer)
            inflateLayouts(contentViewStub = contentStub, actionbarViewStub = actionbarStub)
            setContentView(view)
            view.setBackgroundColor(config.backgroundColor())
            applyStatusBarPadding(config.showStatusBarSpace())
        } else {
            when {
                // layoutId takes precedence over layoutView on this path as well.
                config.layoutId() != 0 -> setContentView(config.layoutId())
                config.layoutView() != null -> setContentView(config.layoutView()!!)
                AppEnvironment.instance.isInBackground -> throw NullPointerException("需要设置LayoutId或Layout")
            }
        }
        val bar = ImmersionBar.with(this)
        bar.statusBarColorInt(config.statusBarColor())
        bar.statusBarDarkFont(config.statusBarDarkFont())
        bar.fitsSystemWindows(config.fitsSystemWindows())
        bar.removeSupportAllView()
        bar.fullScreen(false)
        bar.navigationBarColor(R.color.color_navigation_bar)
        bar.keyboardEnable(true)
        bar.flymeOSStatusBarFontColor(R.color.color_flymeos_status_bar_font)

        bar.setOnKeyboardListener { popup, kbHeight ->
            FMLog.debug("BaseActivity", "KeyboardListener popup=$popup, kbHeight=$kbHeight")
        }
        // Subclass overrides run before bar.init(), so they take part in that call.
        configBar(bar)
        bar.init()
        barConfig = bar
        // The hooks run after the bar is initialised, so they can use barConfig and the content
        // view.
        showTopGradientOnCreate(savedInstanceState)
        initArguments(savedInstanceState)
        initListener()
        initViews()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each dismiss is wrapped, so a dialog that fails is logged and reported to Bugly without
        // stopping the rest; the set is then cleared.
        dialogs.forEach {
            try {
                it.dismiss()
                FMLog.debug("BaseActivity", "${javaClass.simpleName} onDestroy dismiss dialog ${it.javaClass.simpleName}")
            } catch (e: Exception) {
                FMLog.error("BaseActivity", "${javaClass.simpleName} onDestroy dismiss dialog ${it.javaClass.simpleName}", e)
                CrashReport.postCatchedException(e)
            }
        }
        dialogs.clear()
    }

    fun getCommonActionBar() = actionBar
    /**
     * The return type is non-null, so calling this when baseLayoutMain is absent from the layout
     * throws.
     */
    fun getMainLayout(): ConstraintLayout = findViewById(R.id.baseLayoutMain)
    fun getTopLayer() = topLayer

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        FMLog.info("BaseActivity", "onMultiWindowModeChanged $isInMultiWindowMode")
    }

    /**
     * Hides the status layout first so the loading and status views are not shown together.
     */
    override fun showLoading(message: String?) {
        statusLayout?.setGone()
        loadingLayout?.showLoading(message)
    }

    override fun hideLoading() {
        loadingLayout?.hideLoading()
    }

    fun showLoadingDialog() = showLoading(null)

    fun dismissLoadingDialog() = hideLoading()

    /**
     * The spacer's height is always set to the status bar height, and visible only toggles whether
     * it shows. Nothing happens when the layout has no vStatusBarSpace.
     */
    fun applyStatusBarPadding(visible: Boolean) {
        findViewById<View>(R.id.vStatusBarSpace)?.let {
            it.setVisibleIf(visible)
            it.layoutParams.height = ScreenUtil.getStatusBarHeight(it.context)
        }
    }

    fun hideStatusLayout() {
        statusLayout?.setGone()
    }

    fun setActionBarTitle(title: String?) {
        actionBar?.setTitle(title ?: "")
    }

    /**
     * Only dialogs passed here are dismissed in onDestroy.
     */
    open fun trackDialog(dialog: Dialog) {
        FMLog.info("BaseActivity", "${javaClass.simpleName} showDialog ${if (dialog is FMBaseDialog) dialog.name else dialog.javaClass.simpleName}")
        dialogs.add(dialog)
    }

    /**
     * Hides loading, makes sure the status layout exists, and then shows it in its error form with
     * the retry callback.
     */
    fun showStatusWithCallback(iconRes: Int, tips: String,
                               retryText: String?,
                               topMargin: Int, width: Int,
                               height: Int, callback: (() -> Unit)?) {
        loadingLayout?.hideLoading()
        ensureStatusLayout()
        statusLayout?.setVisible()
        statusLayout?.showError(iconRes, tips, retryText, topMargin, width, height, callback)
    }

    fun showStatus(iconRes: Int, tips: String, retryText: String?, width: Int,
                   height: Int, callback: (() -> Unit)?) {
        // A topMargin of 0 is passed through.
        showStatusWithCallback(iconRes, tips, retryText, 0,
                width, height, callback)
    }

    /**
     * Follows the same sequence as showStatusWithCallback but uses the empty form; width and
     * height default to 0.
     */
    fun showEmptyLayout(iconRes: Int, text: String? = null,
                        width: Int = 0,
                        height: Int = 0) {
        loadingLayout?.hideLoading()
        ensureStatusLayout()
        statusLayout?.setVisible()
        statusLayout?.showEmpty(iconRes, text, width, height)
    }

    /**
     * EasyPermissions calls this from onRequestPermissionsResult. The result goes first to the
     * provider's callbacks, if any, and then to every hub listener.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        FMLog.info("BaseActivity", "onPermissionsGranted $requestCode, $perms")
        PermissionCallbackProvider.getCallbacks()?.let {
            it.onPermissionsGranted(requestCode, perms)
        }
        PermissionListenerHub.dispatchPermissionsGranted(requestCode, perms)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        FMLog.debug("BaseActivity", "onPermissionsDenied $requestCode, $perms")
        PermissionCallbackProvider.getCallbacks()?.let {
            it.onPermissionsDenied(requestCode, perms)
        }
        PermissionListenerHub.dispatchPermissionsDenied(requestCode, perms)
    }

    /**
     * EasyPermissions splits grantResults into the granted and denied callbacks above, while hub
     * listeners also receive the raw arrays, so they see one request both ways.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        FMLog.info("BaseActivity", "onRequestPermissionsResult $requestCode, $permissions, $grantResults")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
            grantResults, this)
        PermissionListenerHub.dispatchRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
