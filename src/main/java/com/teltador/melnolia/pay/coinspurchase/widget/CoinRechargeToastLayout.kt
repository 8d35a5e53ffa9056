/*
 * Wraps an inflated toast layout whose one text view is filled through setTips.
 */
package com.teltador.melnolia.pay.coinspurchase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teltador.melnolia.pay.databinding.CoinRechargeToastLayoutBinding

class CoinRechargeToastLayout : FrameLayout {

    private val binding = CoinRechargeToastLayoutBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Being clickable and focusable, this view takes touches itself, so they do not reach
        // views behind it.
        isClickable = true
        isFocusable = true
    }

    /**
     * 设置提示
     */
    fun setTips(tips: String) {
        binding.tvToast.text = tips
    }
}
