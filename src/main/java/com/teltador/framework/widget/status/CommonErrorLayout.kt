/*
 * Shows an error state as a vertically centered icon, tip text and optional retry button, and
 * hides each one when its input is missing. The retry button's click handler is wired once in
 * init. It forwards to whatever listener the latest showError stored, so each call replaces the
 * previous callback.
 */
package com.teltador.framework.widget.status

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.viewutil.setGone
import app.viewutil.setGoneIf
import app.viewutil.setVisible
import com.teltador.framework.ui.databinding.LayoutFmStatusCommonErrorBinding
import com.teltador.framework.widget.status.ErrorStatusView

class CommonErrorLayout : LinearLayout, ErrorStatusView {

    private var retryListener: (() -> Unit)? = null
    private val binding = LayoutFmStatusCommonErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tvBtnRetry.setOnClickListener {
            retryListener?.invoke()
        }
    }

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Only positive values replace the inflated icon size; 0 or a negative value keeps that
     * dimension.
     */
    override fun setIconSize(width: Int, height: Int){
        if (width > 0) {
            binding.ivErrorIcon.layoutParams.width = width
        }
        if (height > 0) {
            binding.ivErrorIcon.layoutParams.height = height
        }
    }

    override fun showError(iconRes: Int, tips: String?, retryText: String?, topMargin: Int, listener: (() -> Unit)?) {
        this.setVisible()
        if (iconRes == 0) {
            binding.ivErrorIcon.setGone()
        } else {
            // The top margin is applied only when an icon is shown, so with iconRes 0 the value
            // passed has no effect.
            binding.ivErrorIcon.setVisible()
            binding.ivErrorIcon.setImageResource(iconRes)
            (binding.ivErrorIcon.layoutParams as LayoutParams).topMargin = topMargin
        }
        if (tips.isNullOrEmpty()) {
            binding.tvErrorTips.setGone()
        } else {
            binding.tvErrorTips.setVisible()
            binding.tvErrorTips.text = tips
        }
        if (retryText.isNullOrEmpty()) {
            binding.tvBtnRetry.setGone()
        } else {
            binding.tvBtnRetry.setVisible()
            binding.tvBtnRetry.text = retryText
        }
        // This second check also hides blank text: retryText " " passes the isNullOrEmpty test
        // above and is then set gone here, so the button stays visible only for non-blank text.
        binding.tvBtnRetry.setGoneIf(retryText.isNullOrBlank())
        // A null listener leaves a visible retry button doing nothing on tap.
        retryListener = listener
    }

    override fun hide() {
        this.setGone()
    }

    override fun getView(): View {
        return this
    }
}
