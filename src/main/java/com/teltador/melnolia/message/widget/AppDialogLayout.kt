/*
 * Shows an overlay dialog whose content comes from an AppDialog and lets OverlayManager host it as
 * an OverlayWindow. Calling setAppDialogData stores that data and fills the views, and it hides
 * each text view or button whose string is null or empty. Clicking either button clears the valid
 * flag, removes the window from OverlayManager and routes the current activity to that button's
 * jump URL. A background click, when allowed, clears the flag and removes the window but does not
 * route. isValid returns that flag, so a dismissed instance reports invalid from then on.
 */
package com.teltador.melnolia.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.biz.message.pojo.AppDialog
import com.teltador.melnolia.message.databinding.AppDialogLayoutBinding
import app.activity.ActivityStack
import app.overlay.OverlayManager
import app.overlay.OverlayWindow
import app.router2.AppRouter
import app.viewutil.setGone
import app.viewutil.setVisible

class AppDialogLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), OverlayWindow {
    /**
     * Inflates the dialog layout with this view as its parent, so the bound widgets sit inside
     * this ConstraintLayout.
     */
    private val binding: AppDialogLayoutBinding = AppDialogLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts true and is only ever set false, on dismissal; nothing resets it.
     */
    private var valid = true

    companion object

    var appDialog: AppDialog? = null

    init {
        setBackgroundColor(0x3F000000)
        binding.tvNegativeButton.setOnClickListener {
            onNegativeClick(it)
        }
        binding.tvPositiveButton.setOnClickListener {
            onPositiveClick(it)
        }
        setOnClickListener {
            onBackgroundClick(it)
        }
    }

    private fun onNegativeClick(view: View) {
        valid = false
        // The window is removed before routing, and if no appDialog was set the route call gets a
        // null URL.
        OverlayManager.instance.removeWindow(this)
        AppRouter.route(ActivityStack.currentActivity, appDialog?.negativeJumpUrl)
    }

    private fun onPositiveClick(view: View) {
        valid = false
        OverlayManager.instance.removeWindow(this)
        AppRouter.route(ActivityStack.currentActivity, appDialog?.positiveJumpUrl)
    }

    // Tapping outside dismisses unless the dialog says otherwise (1 = cancelable)
    private fun onBackgroundClick(view: View) {
        // With no appDialog set, the default of 1 lets the background dismiss, while any other
        // value, such as 0, keeps the dialog open.
        if ((appDialog?.canceledOnTouchOutside ?: 1) == 1) {
            valid = false
            OverlayManager.instance.removeWindow(this)
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun getView(): View {
        return this
    }

    override fun isValid(): Boolean {
        return valid
    }

    fun setAppDialogData(appDialog: AppDialog) {
        this.appDialog = appDialog
        if (appDialog.message.isNullOrEmpty()) {
            binding.tvMessage.setGone()
        } else {
            binding.tvMessage.setVisible()
            binding.tvMessage.text = appDialog.message
        }
        if (appDialog.title.isNullOrEmpty()) {
            binding.tvTitle.setGone()
        } else {
            binding.tvTitle.setVisible()
            binding.tvTitle.text = appDialog.title
        }
        if (appDialog.positive.isNullOrEmpty()) {
            binding.tvPositiveButton.setGone()
        } else {
            binding.tvPositiveButton.setVisible()
            binding.tvPositiveButton.text = appDialog.positive
        }
        if (appDialog.negative.isNullOrEmpty()) {
            binding.tvNegativeButton.setGone()
        } else {
            binding.tvNegativeButton.setVisible()
            binding.tvNegativeButton.text = appDialog.negative
        }
    }
}
