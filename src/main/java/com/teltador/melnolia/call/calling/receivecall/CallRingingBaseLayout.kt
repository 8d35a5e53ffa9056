/*
 * Abstract ConstraintLayout base for ringing views. It holds the listener that receives button
 * actions and the call parameters stored by setCallParams. Subclasses that override setCallParams
 * need to call super, or mEnterParam and mConfigParam stay null.
 */
package com.teltador.melnolia.call.calling.receivecall

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser

/**
 * 响铃布局基类，子类需继承
 */
abstract class CallRingingBaseLayout(
    context: Context,
    val mListener: CallRingingListener
) : ConstraintLayout(context) {

    /**
     * Null until setCallParams runs.
     */
    var mEnterParam: EnterCallParam? = null

    var mConfigParam: CallConfigParam? = null

    /**
     * Looks up a remark by uid, passing the nickname along to UserRemarkManager.
     */
    fun getRemarkName(remoteUser: CallUser) =
        UserRemarkManager.getRemark(remoteUser.uid, remoteUser.nickname)

    open fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        mEnterParam = param
        mConfigParam = configParam
    }
}
