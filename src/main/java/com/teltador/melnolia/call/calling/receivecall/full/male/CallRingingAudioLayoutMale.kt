/*
 * Builds the male audio ringing view by inflating its binding into itself. When call parameters
 * arrive, it gives the listener and call tag to the operate row. It shows the callee room price
 * text only when that text is not blank.
 */
package com.teltador.melnolia.call.calling.receivecall.full.male

import android.content.Context
import android.view.LayoutInflater
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.calling.receivecall.CallRingingListener
import com.teltador.melnolia.call.databinding.LayoutReceiveCallMaleAudioBinding

class CallRingingAudioLayoutMale(context: Context, listener: CallRingingListener) :
    CallRingingBaseLayout(context, listener) {

    /**
     * Inflated with this view as parent during construction, so every bound view already exists
     * when setCallParams runs.
     */
    var vb: LayoutReceiveCallMaleAudioBinding =
            LayoutReceiveCallMaleAudioBinding.inflate(LayoutInflater.from(context), this)

    override fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        super.setCallParams(param, configParam)
        // Passes this layout's listener on, so taps in the operate row reach the same listener as
        // the rest of the ringing view.
        vb.layoutOperate.mListener = mListener
        vb.layoutOperate.setAcceptButtonTag(param.callParam.callTag)
        vb.tvExpense.text = param.callParam.calleeRoomPriceInfo

        // A blank price, such as an empty string or only spaces, hides the text view so it takes
        // no space; any other text shows it.
        if (param.callParam.calleeRoomPriceInfo.isBlank()) {
            vb.tvExpense.setGone()
        } else {
            vb.tvExpense.setVisible()
        }
    }

    companion object
}
