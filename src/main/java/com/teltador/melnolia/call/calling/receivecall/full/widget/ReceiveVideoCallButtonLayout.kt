/*
 * Inflates the video call button views into this layout and routes their clicks to the inherited
 * mListener, logging each click. It adds a third button to the accept and reject pair and shows an
 * optional tag label.
 */
package com.teltador.melnolia.call.calling.receivecall.full.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.call.databinding.LayoutReceiveVideoCallButtonBinding
import app.viewutil.setVisibleIf
import util.ext.isNotBlank

class ReceiveVideoCallButtonLayout : ReceiveCallButtonBaseLayout {

    var vb: LayoutReceiveVideoCallButtonBinding =
        LayoutReceiveVideoCallButtonBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * tvBtnAccept reports onButtonAcceptClick(true) and tvBtnAcceptVideoDisable reports
     * onButtonAcceptClick(false), so the listener tells the two accept buttons apart only by the
     * flag. Reject always passes false.
     */
    init {
        vb.apply {
            tvBtnAccept.setOnClickListener {
                FMLog.info(TAG, "BtnAccept click")
                mListener?.onButtonAcceptClick(true)
            }
            tvBtnReject.setOnClickListener {
                FMLog.info(TAG, "BtnReject click")
                mListener?.onButtonRejectClick(false)
            }
            tvBtnAcceptVideoDisable.setOnClickListener {
                FMLog.info(TAG, "BtnAcceptVideoDisable click")
                mListener?.onButtonAcceptClick(false)
            }
        }
    }

    /**
     * Same rule as the audio layout: null shows as empty text, and the label is hidden when the
     * argument is blank.
     */
    override fun setAcceptButtonTag(text: String?) {
        vb.tvTag.text = text ?: ""
        vb.tvTag.setVisibleIf(text.isNotBlank())
    }

    companion object {
        private const val TAG = "ReceiveVideoCallButtonLayout"
    }
}
