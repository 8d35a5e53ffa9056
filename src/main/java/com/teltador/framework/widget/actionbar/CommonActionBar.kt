/*
 * Renders a title bar from an inflated layout that holds a back icon, a title, an underline and an
 * optional right-aligned end view. setTitleData is the bulk entry point: it styles the bar and the
 * title, toggles the underline, then passes the same data to addEndText. addEndText, addEndButton
 * and setEndTextButtonVisible all share the end view stored in mEndTextButton, so later calls
 * show, hide or reuse whichever view was added last.
 */
package com.teltador.framework.widget.actionbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.DimenUtil
import app.viewutil.removeFromParent
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseui.widget.JBTextView
import com.teltador.framework.ui.databinding.LayoutCommonActionBarBinding
import app.statusbar.TitleBarData

class CommonActionBar : ConstraintLayout {

    /**
     * The back icon's listener, set in init, reads this at click time, so it can be assigned or
     * replaced after construction; while it is null, a tap on the back icon does nothing.
     */
    var mBtnBackClickListener: (() -> Unit)? = null

    private val binding = LayoutCommonActionBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the last end view added; addEndText reuses it only when it is a JBTextView and
     * otherwise drops it for a fresh one.
     */
    var mEndTextButton: View? = null

    init {
        binding.ivBtnBack.setOnClickListener {
            mBtnBackClickListener?.invoke()
        }
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setBackVisible(visible: Boolean) {
        binding.ivBtnBack.setVisibleIf(visible)
    }

    fun addEndText(data: TitleBarData) {
        // Null, empty or whitespace-only text returns early and leaves any existing end view
        // untouched.
        if (data.text.isNullOrBlank()) {
            return
        }
        // Reuse the cached end button when it is already a text view
        val tvButton = if (mEndTextButton == null) {
            JBTextView(context)
        } else {
            // The cached view is detached first, because addView rejects a view that still has a
            // parent.
            mEndTextButton?.removeFromParent()
            val cacheButton = mEndTextButton
            if (cacheButton is JBTextView) {
                cacheButton
            } else {
                mEndTextButton = null
                JBTextView(context)
            }
        }
        val tv = tvButton
        tv.text = data.text
        tv.textSize = data.textSize
        tv.setTextSize(data.textSizeUnit, data.textSize)
        tv.setTextColor(data.textColor)
        tv.gravity = Gravity.CENTER
        tv.setPadding(0 ,0, data.paddingEnd, 0)
        tv.setOnClickListener(data.clickListener)
        addView(tv)

        val lp = tv.layoutParams as LayoutParams
        lp.endToEnd = LayoutParams.PARENT_ID
        lp.topToTop = binding.tvTitle.id
        lp.bottomToBottom = binding.tvTitle.id
        lp.marginEnd = DimenUtil.dp(16f)
        // A height of 0 with top and bottom tied to the title makes the text view stretch to
        // exactly the title's vertical span.
        lp.height = 0
        mEndTextButton = tv
    }

    /**
     * The view and params are used as given; the view becomes the one setEndTextButtonVisible
     * toggles and the next addEndText detaches.
     */
    fun addEndButton(endBtn: View, lp: ConstraintLayout.LayoutParams) {
        addView(endBtn, lp)
        mEndTextButton = endBtn
    }

    fun setEndTextButtonVisible(visibility: Int){
        mEndTextButton?.visibility = visibility
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleData(data: TitleBarData) {
        setBackgroundColor(data.backgroundColor)
        binding.tvTitle.text = data.title
        binding.tvTitle.setTextColor(data.titleColor)
        binding.tvTitle.textSize = data.titleSize
        if (data.titleBold) {
            binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        binding.ivBtnBack.setImageResource(data.iconRes)
        if (data.underlineVisible) {
            binding.vUnderLine.setBackgroundColor(data.underlineColor)
            binding.vUnderLine.setVisible()
        } else {
            binding.vUnderLine.setGone()
        }

        addEndText(data)
    }
}
