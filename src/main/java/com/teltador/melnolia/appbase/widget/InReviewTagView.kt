/*
 * A small tag label that styles itself in code rather than from attributes. Each of the three
 * constructors applies the same vertical centering, 8dp horizontal padding, fixed label text,
 * background drawable, 10sp text size and text color after calling super. Any values for these
 * given in XML or a style are therefore overwritten.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.appbase.R
import app.display.dpToPx

class InReviewTagView : JBTextView {

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dpToPx(8f), 0, dpToPx(8f), 0)
        text = "审核中"
        setBackgroundResource(R.drawable.shape_in_review_tag_bg)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        // The literal is an ARGB value with full alpha; toInt() is needed because as a Long it is
        // larger than Int.MAX_VALUE.
        setTextColor(0xFFFF7410.toInt())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dpToPx(8f), 0, dpToPx(8f), 0)
        text = "审核中"
        setBackgroundResource(R.drawable.shape_in_review_tag_bg)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(0xFFFF7410.toInt())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dpToPx(8f), 0, dpToPx(8f), 0)
        text = "审核中"
        setBackgroundResource(R.drawable.shape_in_review_tag_bg)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(0xFFFF7410.toInt())
    }
}
