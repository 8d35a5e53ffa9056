/*
 * Sets up an activity's window and view model for subclasses. Both the ComposeParam and the view
 * model of type T are created lazily, once, on first access. onCreate reads param before
 * super.onCreate, so createParam must not depend on anything super.onCreate sets up. It then
 * applies the bar colours, runs initData before initListener, and observes the view model's toast
 * and finish signals for this activity's lifecycle.
 */
package com.teltador.framework.core.compose

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import app.ui.util.StatusBarUtil
import com.teltador.framework.core.activity.BaseActivity
import util.ext.showToast

abstract class BaseComposeActivity<T : LoadingViewModel> : BaseActivity() {

    private val paramLazy = lazy {
        createParam()
    }

    /**
     * ViewModelProvider keeps one instance per activity across configuration changes.
     */
    private val viewModelLazy: Lazy<T> = lazy {
        ViewModelProvider(this).get(getViewModelClass())
    }

    abstract fun createParam(): ComposeParam

    abstract fun getViewModelClass(): Class<T>

    val param: ComposeParam
        get() = paramLazy.value

    val viewModel: T
        get() = viewModelLazy.value

    override fun hideLoading() {
    }

    override fun showLoading(message: String?) {
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    open fun initListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (param.edgeToEdge) {
            enableEdgeToEdge()
        }
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarAndNavColor(
            window,
            param.statusBarColor,
            param.navigationBarColor,
            param.darkFont
        )
        initData(savedInstanceState)
        initListener()
        viewModel.showToastMessage.observe(this) { msg ->
            showToast(msg)
        }
        viewModel.finishPage.observe(this) {
            if (it) {
                finish()
            }
        }
    }

}
