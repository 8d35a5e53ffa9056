/*
 * Inflates the audio call accept and reject buttons and a tag label into this layout. Clicks are
 * logged and then forwarded to the inherited mListener, and nothing more happens if no listener is
 * set.
 */
package com.teltador.melnolia.call.calling.receivecall.full.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.call.databinding.LayoutReceiveAudioCallButtonBinding
import app.viewutil.setVisibleIf
import util.ext.isNotBlank

class ReceiveAudioCallButtonLayout : ReceiveCallButtonBaseLayout {

    /**
     * Declared before the init block, so Kotlin initializes it first and the click wiring below
     * can already use it.
     */
    var vb: LayoutReceiveAudioCallButtonBinding =
        LayoutReceiveAudioCallButtonBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    init {
        vb.apply {
            acceptButton.setOnClickListener {
                FMLog.info(TAG, "BtnAccept click")
                mListener?.onButtonAcceptClick(true)
            }
            rejectButton.setOnClickListener {
                FMLog.info(TAG, "BtnReject click")
                mListener?.onButtonRejectClick(false)
            }
        }
    }

    /**
     * Null becomes empty text, so the label never keeps an old tag. Visibility is decided from the
     * argument, so a blank tag is hidden.
     */
    override fun setAcceptButtonTag(text: String?) {
        vb.tagText.text = text ?: ""
        vb.tagText.setVisibleIf(text.isNotBlank())
    }

    companion object {
        private const val TAG = "ReceiveAudioCallButtonLayout"
    }
}
