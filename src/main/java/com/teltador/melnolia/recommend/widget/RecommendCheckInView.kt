/*
 * Image view that stores a check-in flag through setCheckInViewOn, starting as false; it offers
 * the three standard view constructors so it can be built from code or inflated from layout XML.
 */
package com.teltador.melnolia.recommend.widget

import android.content.Context
import android.util.AttributeSet
import com.teltador.baseui.widget.JBImageView

class RecommendCheckInView : JBImageView {
    private var checkInViewOn = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setCheckInViewOn(on: Boolean) {
        checkInViewOn = on
    }

    companion object {}
}
