/*
 * Base activity with overridable loading hooks, where showProgress routes to showLoading and
 * onLoadFinished routes to hideLoading.
 */
package com.teltador.framework.core.activity

import androidx.appcompat.app.AppCompatActivity
import toast.ToastUtil

/** Root of the app's activities: loading and progress hooks that pages override. */
abstract class BaseActivity : AppCompatActivity() {

    open fun showLoading(message: String? = null) {}

    open fun hideLoading() {}

    open fun showProgress(message: String? = null) {
        showLoading(message)
    }

    open fun onLoadFinished() {
        hideLoading()
    }

    open fun refreshData() {}

    /**
     * Java callers see this as showToastMessage; null or empty text shows nothing.
     */
    @JvmName("showToastMessage")
    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtil.showMessage(message)
    }
}
