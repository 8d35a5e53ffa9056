/*
 * A vertical, centered error panel built from a shared framework layout, with an icon, a tips text
 * and a retry button. showError fills each part or hides it when its argument is 0, null or empty.
 * It then stores the retry lambda and makes the panel visible. A tap on the button runs whichever
 * lambda the latest showError stored.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.ResourceUtils
import app.viewutil.gone
import app.viewutil.goneIf
import app.viewutil.visible
import com.teltador.framework.ui.databinding.LayoutFmStatusCommonErrorBinding
import com.teltador.melnolia.appbase.R

class MelnoLiaErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutFmStatusCommonErrorBinding =
        LayoutFmStatusCommonErrorBinding.inflate(LayoutInflater.from(context), this)
    private var retryAction: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.tvBtnRetry.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(view: View) {
        retryAction?.invoke()
    }

    /**
     * The default arguments are evaluated on each call that omits them, while an explicit null
     * hides that element. Example: showError(icon = 0, onRetry = null) hides the icon and shows
     * the default tips and retry button, and a tap on that button then does nothing.
     */
    fun showError(
        icon: Int = R.drawable.app_error_icon,
        tips: String? = ResourceUtils.getString(R.string.app_status_error_tips),
        retryText: String? = ResourceUtils.getString(R.string.app_status_retry_tips),
        onRetry: (() -> Unit)?
    ) {
        if (icon == 0) {
            binding.ivErrorIcon.gone()
        } else {
            binding.ivErrorIcon.visible()
            binding.ivErrorIcon.setImageResource(icon)
        }
        if (tips.isNullOrEmpty()) {
            binding.tvErrorTips.gone()
        } else {
            binding.tvErrorTips.visible()
            binding.tvErrorTips.text = tips
        }
        if (retryText.isNullOrEmpty()) {
            binding.tvBtnRetry.gone()
        } else {
            binding.tvBtnRetry.visible()
            binding.tvBtnRetry.text = retryText
        }
        // goneIf receives isNullOrBlank, which is a wider test than the isNullOrEmpty check above:
        // a retry text of only spaces passes that check but counts as blank here.
        binding.tvBtnRetry.goneIf(retryText.isNullOrBlank())
        this.retryAction = onRetry
        this.visible()
    }

    /**
     * Returns the panel itself, not a child view.
     */
    fun getView(): View {
        return this
    }
}
