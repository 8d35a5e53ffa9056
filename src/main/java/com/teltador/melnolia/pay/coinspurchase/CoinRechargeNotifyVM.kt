package com.teltador.melnolia.pay.coinspurchase

import app.im.ImClient
import app.im.ImCustomNotificationObserver
import com.teltador.melnolia.CoinPurchaseBaseVM

class CoinRechargeNotifyVM : CoinPurchaseBaseVM() {

    private val imListener2 = ImCustomNotificationObserver { ntf ->
        if (ntf.getParsedContent()?.type == 18) {
            getCoinGoodsList()
        }
    }

    init {
        // Registered for the lifetime of this object and removed in onCleared. The listener checks
        // the type again before reloading goods.
        ImClient.addObserver(18, imListener2)
    }

    override fun onCleared() {
        ImClient.removeObserver(18, imListener2)
    }

    companion object {
    }
}
