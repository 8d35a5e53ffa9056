/*
 * Base class for dialog fragments that logs lifecycle steps, forwards loading and refresh requests
 * to the host activity, and makes the dialog window a transparent full-screen surface each time it
 * starts. The forwarding acts only when the host is a BaseActivity; with any other host these
 * calls do nothing. statusLayout is never assigned here, so showLoading hides it only after a
 * subclass sets it.
 */
package com.teltador.framework.core.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.framework.ui.R
import com.teltador.framework.widget.status.FMStatusLayout
import app.viewutil.setGone
import app.common.ResourceUtils

abstract class BaseDialogFragment : DialogFragment() {

    var statusLayout: FMStatusLayout? = null

    companion object

    /**
     * The status layout is hidden first so the activity's loading indicator is not drawn together
     * with a status view.
     */
    open fun showLoading() {
        statusLayout?.setGone()
        val baseActivity = activity as? BaseActivity
        baseActivity?.showLoading()
    }

    open fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    open fun notifyActivity() {
        val baseActivity = activity as? BaseActivity
        baseActivity?.refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("BaseDialogFragment", "onCreate: ${this::class.java.simpleName}")
    }


    override fun onDestroy() {
        super.onDestroy()
        FMLog.info("BaseDialogFragment", "onDestroy: ${this::class.java.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        FMLog.info("BaseDialogFragment", "onPause: ${this::class.java.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        FMLog.info("BaseDialogFragment", "onResume: ${this::class.java.simpleName}")
    }

    override fun onStart() {
        super.onStart()
        // A dialog window exists only once the dialog has been created, so this runs in onStart
        // after super; when dialog is null the block is skipped.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.color_transparent)))
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
            // The params are written back through attributes because the window applies the new
            // width and height only when attributes is reassigned.
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            // The layout flags let content extend under the status bar, and the fullscreen flag
            // hides the bar.
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }


}
