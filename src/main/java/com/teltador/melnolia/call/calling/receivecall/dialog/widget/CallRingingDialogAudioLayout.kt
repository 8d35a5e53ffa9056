/*
 * Audio version of the ringing dialog, inflated into itself from its own binding. Accept calls
 * onButtonAcceptClick(true), and both reject and close call onButtonRejectClick(false). After the
 * base class fills the banner, it writes the nickname, price text, city/age/height line and
 * featured badge from the call params.
 */
package com.teltador.melnolia.call.calling.receivecall.dialog.widget

import android.content.Context
import android.view.LayoutInflater
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.receivecall.CallRingingListener
import com.teltador.melnolia.call.databinding.CallRingingDialogAudioLayoutBinding
import com.youth.banner.Banner
import app.viewutil.setVisibleIf

class CallRingingDialogAudioLayout(
    context: Context,
    listener: CallRingingListener
) :
    CallRingingDialogBaseLayout(context, listener) {
    private val vb = CallRingingDialogAudioLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        vb.acceptButton.setOnClickListener { mListener.onButtonAcceptClick(true) }
        vb.rejectButton.setOnClickListener { mListener.onButtonRejectClick(false) }
        vb.closeButton.setOnClickListener { mListener.onButtonRejectClick(false) }
    }

    override fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        // super runs first so the banner adapter is filled before the text views.
        // getRemoteUserInfo reads mEnterParam, not param.
        super.setCallParams(param, configParam)
        vb.nickText.text = getRemarkName(param.callUser)
        vb.priceText.text = param.callParam.calleeRoomPriceInfo
        vb.infoText.text = getRemoteUserInfo()
        // The featured badge is visible only when isFeatured() returns exactly 1.
        vb.featuredImage.setVisibleIf(param.callParam.isFeatured() == 1)
    }

    /**
     * Each access casts the binding's untyped banner to the adapter type this base layout expects.
     */
    @Suppress("UNCHECKED_CAST")
    override val banner: Banner<String, CallRingingDialogAdapter>
        get() = vb.banner as Banner<String, CallRingingDialogAdapter>
}
