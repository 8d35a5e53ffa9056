/*
 * Base fragment that inflates a shared shell layout, fills its content stub from a lazily built
 * StatusBarConfig, and lays loading and status views over the content on demand. onCreateView
 * inflates the shell and, unless isDeferredContent returns true, calls initContentViews at once; a
 * fragment that defers must call initContentViews itself after the view exists. The loading and
 * status layouts are created on first use, added last to the root view so they draw above the
 * content, and then reused. Showing a status hides the loading layout, and showing loading hides
 * the status layout.
 */
package com.teltador.framework.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.ui.R
import com.teltador.framework.widget.FMLoadingLayout
import com.teltador.framework.widget.status.FMStatusLayout
import app.viewutil.inflateInto
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import app.display.ScreenUtil
import app.statusbar.StatusBarConfig

abstract class BaseFragment : Fragment() {


    companion object

    private var rootView: View? = null

    private var loadingLayout: FMLoadingLayout? = null

    private var statusLayout: FMStatusLayout? = null
    /**
     * createConfigure runs once, on the first read of configure, which happens no later than
     * onCreateView; later reads return the same object, so changes made to it persist.
     */
    private val configureDelegate = lazy {
        createConfigure()
    }

    abstract fun createConfigure(): StatusBarConfig

    open fun shouldInterceptBack(fromSystem: Boolean): Boolean = false

    open fun isDeferredContent(): Boolean = false

    val configure: StatusBarConfig get() = configureDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("BaseFragment", "onCreate: ${this::class.java.simpleName}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot true and a non-null container, inflate returns the container rather
        // than the shell, so rootView and the background colour then refer to the container.
        val fragmentView =
            inflater.inflate(
                R.layout.base_fragment_normal, container,
                configure.attachToRoot
            )
        fragmentView.setBackgroundColor(configure.backgroundColor)
        rootView = fragmentView
        if (!isDeferredContent()) {
            initContentViews()
        }
        return fragmentView
    }

    override fun onDestroy() {
        super.onDestroy()
        FMLog.info("BaseFragment", "onDestroy: ${this::class.java.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        FMLog.info("BaseFragment", "onPause: ${this::class.java.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        FMLog.info("BaseFragment", "onResume: ${this::class.java.simpleName}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FMLog.info("BaseFragment", "onSaveInstanceState: ${this::class.java.simpleName}")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FMLog.info("BaseFragment", "onViewStateRestored: ${this::class.java.simpleName}")
    }

    /**
     * A non-zero layoutRes takes precedence over customView; with layoutRes 0 and no customView
     * the stub stays uninflated. The stub is replaced in the hierarchy once it is inflated, so a
     * later call normally finds no stub and only updates the status-bar spacer.
     */
    fun initContentViews() {
        val contentStub = rootView?.findViewById<ViewStub>(R.id.vs_content)
        if (contentStub != null) {
            if (configure.layoutRes != 0) {
                contentStub.setLayoutResource(configure.layoutRes)
                contentStub.inflate()
            } else {
                configure.customView?.let { contentStub.inflateInto(it) }
            }
        }
        val statusSpace = rootView?.findViewById<View>(R.id.v_status_bar_space)
        if (statusSpace != null) {
            statusSpace.setVisibleIf(configure.statusBarVisible)
            val lp = statusSpace.layoutParams
            // The spacer takes the device status bar height, so when it is visible the content
            // starts below the bar.
            lp.height = ScreenUtil.getStatusBarHeight(statusSpace.context)
        }
    }

    override fun setInitialSavedState(state: SavedState?) {
        super.setInitialSavedState(state)
        FMLog.info("BaseFragment", "setInitialSavedState: ${this::class.java.simpleName}")
    }

    /**
     * Without a context this returns before creating the overlay. If rootView is not a ViewGroup,
     * the overlay is still created and kept but never attached.
     */
    open fun showLoading() {
        statusLayout?.setGone()
        if (loadingLayout == null) {
            val baseActivity = context ?: return
            val layout = FMLoadingLayout(baseActivity)
            loadingLayout = layout
            (rootView as? ViewGroup)?.addView(
                layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        loadingLayout?.showPlainLoading()
    }

    open fun hideLoading() {
        loadingLayout?.hideLoading()
    }

    /**
     * configure.reset() runs only when the status layout is first created. Without a context this
     * returns early, and the callers' null-safe calls then do nothing.
     */
    fun ensureStatusLayout() {
        if (statusLayout == null) {
            val baseActivity = context ?: return
            configure.reset()
            val layout = FMStatusLayout(baseActivity, null)
            statusLayout = layout
            (rootView as? ViewGroup)?.addView(
                layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Hides any loading overlay, then shows the status layout in its empty form with the given
     * icon and title.
     */
    fun showError(icon: Int, title: String?) {
        loadingLayout?.hideLoading()
        ensureStatusLayout()
        statusLayout?.setVisible()
        statusLayout?.showEmpty(icon, title)
    }

    fun showStatus(
        icon: Int,
        tips: String,
        retryText: String?,
        topMargin: Int,
        width: Int,
        height: Int,
        onClick: (() -> Unit)?
    ) {
        loadingLayout?.hideLoading()
        ensureStatusLayout()
        statusLayout?.setVisible()
        statusLayout?.showError(
            icon,
            tips,
            retryText,
            topMargin,
            width,
            height,
            onClick
        )
    }

    /**
     * Same as showStatus, with topMargin fixed at 0.
     */
    fun showStatusSimple(
        icon: Int,
        tips: String,
        retryText: String?,
        width: Int,
        height: Int,
        onClick: (() -> Unit)?
    ) {
        showStatus(icon, tips, retryText, 0, width, height, onClick)
    }

    open fun hideStatus() {
        statusLayout?.setGone()
    }
}
