/*
 * A pull-to-refresh header view that inflates its own layout into itself, keeps a minimum height
 * of 40dp, and exposes a wrapper around itself for the refresh library.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.teltador.melnolia.appbase.databinding.RefreshHeaderLayoutBinding
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import app.display.dpToPx

/**
 *  description     刷新状态头布局
 */
class CommonRefreshHeader : RelativeLayout {

    companion object

    private val binding: RefreshHeaderLayoutBinding
    private var headerWrapper: RefreshHeaderWrapper? = null

    /**
     * Built on first access and cached in headerWrapper, so every read returns the same wrapper
     * around this view.
     */
    val header: RefreshHeaderWrapper
        get() {
            headerWrapper ?: RefreshHeaderWrapper(this).also {
                headerWrapper = it
            }
            return headerWrapper!!
        }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = RefreshHeaderLayoutBinding.inflate(LayoutInflater.from(this.context), this)

        minimumHeight = dpToPx(40)
    }

}
