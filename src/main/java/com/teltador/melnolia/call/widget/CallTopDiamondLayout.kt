/*
 * Shows the user's coin balance in a padded pill. Init binds a KvoBinder to the UserCashData from
 * the pay service, and that object's kvo_coins changes arrive in updateDiamond and are formatted
 * into the text. Detaching unbinds all observers.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutCallTopDiamondBinding
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import app.display.dp2px
import app.utils.NumberFormatter
import app.kvo.KvoBinder
import app.kvo.KvoEvent

class CallTopDiamondLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(
        context: Context?,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private val kvoObserver: KvoBinder
    var vb: LayoutCallTopDiamondBinding

    init {
        val inflater = LayoutInflater.from(context)
        vb = LayoutCallTopDiamondBinding.inflate(inflater, this)
        kvoObserver = KvoBinder(this)
        // If the pay service is missing, nothing is bound and the text keeps its layout value. The
        // binding is made only here, so after a detach unbinds it, re-attaching does not restore
        // updates.
        Axis.getService(IPayApiService::class.java)?.getUserCashData(true)?.let { kvoObserver.bind(it) }
        setBackgroundResource(R.drawable.shape_call_recharge_bg)
        setPadding(dp2px(8f), dp2px(3f), dp2px(8f), dp2px(3f))
        gravity = Gravity.CENTER
    }

    @KvoMethodAnnotation(name = "kvo_coins", sourceClass = UserCashData::class)
    fun updateDiamond(event: KvoEvent) {
        // A null new value is treated as 0, so the label shows a formatted zero rather than a
        // blank.
        setDiamond(event.newValue<Float>() ?: 0f)
    }

    private fun setDiamond(diamond: Float) {
        FMLog.debug(TAG, "setDiamond $diamond")
        // A negative balance shows an empty label; zero and above go through NumberFormatter.
        if (diamond < 0) {
            vb.tvDiamond.text = ""
        } else {
            vb.tvDiamond.text = NumberFormatter.formatNumber(diamond)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kvoObserver.unbindAll()
    }

    companion object {
        private const val TAG: String = "CallTopDiamondLayout"
    }
}
