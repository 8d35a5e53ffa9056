/*
 * Activity helpers that add a top gradient image behind the main layout, fill the base activity's
 * empty and error status views with this app's icons and strings, and toast HTTP errors, falling
 * back to a default text.
 */
package app.ui

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ResourceUtils
import com.teltador.baseui.widget.JBImageView
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.network.respon.HttpErrorRsp
import toast.ToastUtil

fun BaseNativeActivity.showTopGradient(statusBarPadding: Boolean = true) {
    val value = JBImageView(this).apply {
        adjustViewBounds = true
        setImageResource(R.drawable.common_top_gradient_bg)
    }
    val layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    }
    // Index 0 puts the gradient beneath the layout's existing children; the !! throws if the
    // activity has no baseLayoutMain ConstraintLayout.
    findViewById<ConstraintLayout>(com.teltador.framework.ui.R.id.baseLayoutMain)!!.addView(value, 0, layoutParams)
    applyStatusBarPadding(statusBarPadding)
}

fun BaseNativeActivity.showEmpty() {
    showEmptyLayout(
        R.drawable.app_empty_icon,
        ResourceUtils.getString(R.string.app_status_empty_tips),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

fun BaseNativeActivity.showError(callback: (() -> Unit)?) {
    showStatus(
        R.drawable.app_error_icon,
        ResourceUtils.getString(R.string.app_status_error_tips),
        ResourceUtils.getString(R.string.app_status_retry_tips),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ) { callback?.invoke() }
}

fun BaseNativeActivity.showHttpError(
    rsp: HttpErrorRsp?,
    @StringRes defaultRes: Int = com.teltador.framework.ui.R.string.common_failed_to_load_data
) {
    showHttpErrorMessage(rsp, ResourceUtils.getString(defaultRes))
}

fun BaseNativeActivity.showHttpErrorMessage(rsp: HttpErrorRsp?, defaultMessage: String) {
    // The server text is used only when it is non-empty and the code is not negative, so code -1
    // with message "timeout" still shows defaultMessage. A null rsp makes isNullOrEmpty true, so
    // the !! is never reached with null.
    val message = if (rsp?.message.isNullOrEmpty() || rsp!!.code < 0) {
        defaultMessage
    } else {
        rsp.message
    }
    ToastUtil.showMessage(message)
}
