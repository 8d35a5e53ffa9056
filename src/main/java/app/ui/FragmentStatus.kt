/*
 * Fragment helpers that find a child tab fragment by tag, fill the empty and error status views
 * with this app's icons and strings, and toast HTTP errors with a default fallback text.
 */
package app.ui

import android.view.ViewGroup
import androidx.annotation.StringRes
import app.common.ResourceUtils
import app.tabs.OnTabEventListener
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.R
import com.teltador.network.respon.HttpErrorRsp
import toast.ToastUtil

fun BaseFragment.findChildFragment(index: Int): OnTabEventListener? {
    // Looks for the tag "f" followed by the index, for example "f2". It returns null if there is
    // no such child or if the child is not an OnTabEventListener.
    return childFragmentManager.findFragmentByTag("f$index") as? OnTabEventListener
}

fun BaseFragment.showEmpty() {
    showError(
        R.drawable.app_empty_icon,
        ResourceUtils.getString(R.string.app_status_empty_tips)
    )
}

/**
 * The offset goes to showStatus before the width and height arguments.
 */
fun BaseFragment.showError(offset: Int = 0, callback: (() -> Unit)?) {
    showStatus(
        R.drawable.app_error_icon,
        ResourceUtils.getString(R.string.app_status_error_tips),
        ResourceUtils.getString(R.string.app_status_retry_tips),
        offset,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ) { callback?.invoke() }
}

fun BaseFragment.showHttpError(
    rsp: HttpErrorRsp?,
    @StringRes defaultRes: Int = com.teltador.framework.ui.R.string.common_failed_to_load_data
) {
    showHttpErrorMessage(rsp, ResourceUtils.getString(defaultRes))
}

fun BaseFragment.showHttpErrorMessage(rsp: HttpErrorRsp?, defaultMessage: String) {
    // Same rule as for activities: an empty message or a negative code shows defaultMessage.
    val message = if (rsp?.message.isNullOrEmpty() || rsp!!.code < 0) {
        defaultMessage
    } else {
        rsp.message
    }
    ToastUtil.showMessage(message)
}
