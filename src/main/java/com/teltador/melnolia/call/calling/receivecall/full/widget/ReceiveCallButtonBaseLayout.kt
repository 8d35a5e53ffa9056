/*
 * Shared base for the incoming-call button layouts: it holds the CallRingingListener that each
 * subclass calls from its click handlers.
 */
package com.teltador.melnolia.call.calling.receivecall.full.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teltador.melnolia.call.calling.receivecall.CallRingingListener

abstract class ReceiveCallButtonBaseLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    var mListener: CallRingingListener? = null

    /**
     * Does nothing by default, so a subclass that does not override it ignores the tag.
     */
    open fun setAcceptButtonTag(text: String?) {

    }
}
