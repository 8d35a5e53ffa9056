/*
 * Refreshes the coin goods list whenever an IM custom notification of type 18 arrives. It
 * subscribes on creation and unsubscribes in onCleared with the same listener instance.
 */
package com.teltador.melnolia.pay.coinspurchase

import app.im.ImClient
import app.im.ImCustomNotificationObserver
import com.teltador.melnolia.CoinPurchaseBaseVM

class CoinRechargeNotifyVM : CoinPurchaseBaseVM() {

    private val goodsRefreshListener = ImCustomNotificationObserver { ntf ->
        if (ntf.getParsedContent()?.type == 18) {
            getCoinGoodsList()
        }
    }

    init {
        ImClient.addObserver(18, goodsRefreshListener)
    }

    override fun onCleared() {
        ImClient.removeObserver(18, goodsRefreshListener)
    }

    companion object {
    }
}
