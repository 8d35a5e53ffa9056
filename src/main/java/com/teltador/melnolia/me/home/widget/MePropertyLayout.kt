/*
 * A balance panel that shows coins and points. On attach it asks the pay service from Axis for a
 * UserCashData and binds a KvoBinder to it, so the annotated handlers rewrite both numbers when
 * they change. It unbinds on detach. refreshCashData asks the service to update its data. Tapping
 * either balance opens the matching pay screen.
 */
package com.teltador.melnolia.me.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.core.axis.Axis
import com.teltador.melnolia.me.databinding.MePropertyLayoutBinding
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.utils.NumberFormatter

class MePropertyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Property initializers run before the init block, so binding exists when the listeners are
     * set.
     */
    val binding: MePropertyLayoutBinding = MePropertyLayoutBinding.inflate(LayoutInflater.from(getContext()), this)
    private val observer: KvoBinder = KvoBinder(this)

    init {
        binding.layoutCoins.setOnClickListener(::onRechargeClick)
        binding.layoutPoints.setOnClickListener(::onExchangeClick)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the service or its data is null, nothing is bound and the balances keep their layout
        // text. Each attach binds once, matched by the unbind on detach.
        Axis.getService(IPayApiService::class.java)?.getUserCashData(true)?.let {
            observer.bind(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer.unbind()
    }

    @KvoMethodAnnotation(name = "kvo_coins", sourceClass = UserCashData::class)
    private fun onCoinChangeEvent(event: KvoEvent) {
        // A null value is shown as 0 formatted; a value that is not a Float throws
        // ClassCastException.
        binding.tvCoins.text = NumberFormatter.formatNumber(event.value as Float? ?: 0.0f)
    }

    @KvoMethodAnnotation(name = "kvo_points", sourceClass = UserCashData::class)
    private fun onPointsChangeEvent(event: KvoEvent) {
        binding.tvPoints.text = NumberFormatter.formatNumber(event.value as Float? ?: 0.0f)
    }

    fun refreshCashData() {
        // Does nothing when the pay service is not available.
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()
    }

}

private fun onRechargeClick(view: View) {
    // Uses the tapped view's context and passes the string "me" and two nulls.
    Axis.getService(IPayApiService::class.java)?.toCoinRechargeActivity(view.context, "me", null, null)
}

private fun onExchangeClick(view: View) {
    Axis.getService(IPayApiService::class.java)?.toPointsExchangeActivity(view.context)
}
