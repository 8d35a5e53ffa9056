/*
 * Shows the caller's coin balance and forwards taps on its disconnect, recharge and put-away
 * buttons to an optional listener. The balance comes from the pay service's cash data, which the
 * KvoBinder binds when the view is built and again on each attach. Changes to "kvo_coins" on that
 * data reach onCoinsUpdateEvent, which hands the value to setCoins for display. Detaching drops
 * the binding.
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
import com.teltador.melnolia.call.databinding.LayoutCallTopBinding
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import app.display.DimenUtil
import app.utils.NumberFormatter
import app.kvo.KvoBinder
import app.kvo.KvoEvent

class CallTopLayout : LinearLayout {

    companion object

    interface CallTopListener {
        fun onFirstAction()
        fun onSecondAction()
        fun onPutAway()
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Inflating with this as parent attaches the layout's children to this view; the init block
     * uses this and coinsHelper, so both must be declared above it because initializers run in
     * text order.
     */
    private val binding = LayoutCallTopBinding.inflate(LayoutInflater.from(context), this)

    private val coinsHelper: KvoBinder = KvoBinder(this)

    /**
     * While null, taps on the buttons do nothing.
     */
    var mListener: CallTopListener? = null


    @KvoMethodAnnotation(name = "kvo_coins", sourceClass = UserCashData::class)
    fun onCoinsUpdateEvent(event: KvoEvent) {
        // A null new value is shown as 0 coins rather than clearing the text.
        val coins = event.getNewValue() as Float? ?: 0f
        setCoins(coins)
    }


    fun setCallType(type: Int) {
        binding.ivPutAway.setImageResource(
            if (type == 0) {
                R.drawable.call_icon_put_away
            } else {
                R.drawable.call_icon_put_away
            }
        )
    }

    private fun setCoins(cash: Float) {
        FMLog.debug("CallTopLayout", "setCoins $cash")
        // Negative values, such as -1f, blank the text, while 0f and above are formatted.
        if (cash < 0) {
            binding.tvCoins.text = ""
        } else {
            binding.tvCoins.text = NumberFormatter.formatNumber(cash)
        }
    }

    init {
        Axis.getService(IPayApiService::class.java)?.let {
            val cashData = it.getUserCashData(true)
            if (null != cashData) {
                coinsHelper.bind(cashData)
            }
        }
        gravity = Gravity.CENTER_VERTICAL
        // The padding is 15dp on the left and right and none on the top and bottom.
        setPadding(
            DimenUtil.dp2px(15f), 0, DimenUtil.dp2px(15f), 0
        )

        binding.ivBtnDisconnect.setOnClickListener {
            mListener?.onFirstAction()
        }
        binding.layoutRecharge.setOnClickListener {
            mListener?.onSecondAction()
        }

        // Click is consumed without any action
        binding.ivBtnNext.setOnClickListener {
        }
        binding.ivPutAway.setOnClickListener {
            mListener?.onPutAway()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Init has already bound the cash data, so unbinding first keeps the first attach, and any
        // later reattach, from binding the same source twice.
        coinsHelper.unbindAll()
        Axis.getService(IPayApiService::class.java)?.getUserCashData(true)?.let {
            coinsHelper.bind(it)
        }
    }

    /**
     * Releases the coin binding. A view that is detached and then reattached is bound again in
     * onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coinsHelper.unbindAll()
    }
}
