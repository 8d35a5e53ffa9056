/*
 * Video version of the ringing dialog, inflated into itself from its own binding. It has two
 * accept controls: one accepts with video enabled (true), the other without (false). Close calls
 * onButtonRejectClick(false). After the base class fills the banner, it writes the nickname, price
 * text, city/age/height line and featured badge.
 */
package com.teltador.melnolia.call.calling.receivecall.dialog.widget

import android.content.Context
import android.view.LayoutInflater
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.receivecall.CallRingingListener
import com.teltador.melnolia.call.databinding.CallRingingDialogVideoLayoutBinding
import com.youth.banner.Banner
import app.viewutil.setVisibleIf

class CallRingingDialogVideoLayout(
    context: Context,
    listener: CallRingingListener
) :
    CallRingingDialogBaseLayout(context, listener) {
    private val vb = CallRingingDialogVideoLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The flag passed to onButtonAcceptClick tells the listener whether the user chose to
        // answer with video on.
        vb.acceptVideoEnableLayout.setOnClickListener { mListener.onButtonAcceptClick(true) }
        vb.acceptVideoDisableLayout.setOnClickListener { mListener.onButtonAcceptClick(false) }
        // This layout wires no separate reject button; close is the only way to decline from it.
        vb.closeButton.setOnClickListener { mListener.onButtonRejectClick(false) }
    }

    override fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        // super runs first so the banner is filled before the texts; the info line comes from
        // mEnterParam through getRemoteUserInfo.
        super.setCallParams(param, configParam)
        vb.nickText.text = getRemarkName(param.callUser)
        vb.priceText.text = param.callParam.calleeRoomPriceInfo
        vb.infoText.text = getRemoteUserInfo()
        vb.featuredImage.setVisibleIf(param.callParam.isFeatured() == 1)
    }

    /**
     * Each access casts the binding's banner to the typed Banner the base layout uses for its
     * adapter, pause and resume.
     */
    @Suppress("UNCHECKED_CAST")
    override val banner: Banner<String, CallRingingDialogAdapter>
        get() = vb.banner as Banner<String, CallRingingDialogAdapter>
}
