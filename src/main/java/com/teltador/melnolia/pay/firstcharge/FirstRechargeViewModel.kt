/*
 * Keeps the first-recharge screen state as Compose snapshot values: the goods and channel lists
 * and the current choice from each. The update methods pick a default choice when data arrives,
 * and canPay needs both choices before it delegates to the inherited payUnifiedOrderGo.
 */
package com.teltador.melnolia.pay.firstcharge

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.teltador.melnolia.CoinPurchaseBaseVM
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo

import net.zalrelor.base.api.pay.RechargeItem

class FirstRechargeViewModel : CoinPurchaseBaseVM() {
    val goods = mutableStateOf<List<RechargeItem>>(emptyList())
    val channels = mutableStateOf<List<PayChannelInfo>>(emptyList())
    val selectedGoods = mutableStateOf<RechargeItem?>(null)
    val selectedIndex = mutableIntStateOf(1)
    val selectedChannel = mutableStateOf<PayChannelInfo?>(null)

    val ready = mutableStateOf(true)

    /**
     * The first channel replaces any earlier choice, while an empty list keeps the earlier one.
     */
    fun updateChannels(list: List<PayChannelInfo>) {
        list.firstOrNull()?.let {
            selectedChannel.value = it
        }
        channels.value = list
    }

    fun updateGoods(list: List<RechargeItem>) {
        // every default item is selected in turn, so the last one wins
        var found = false
        for (goods in list) {
            if (goods.is_default) {
                selectGoods(goods)
                found = true
            }
        }
        // With no default item, the first item is chosen, while an empty list keeps any earlier
        // choice.
        if (!found) {
            list.firstOrNull()?.let { selectGoods(it) }
        }
        this.goods.value = list
    }

    fun selectGoods(goods: RechargeItem) {
        selectedGoods.value = goods
        selectedIndex.intValue = this.goods.value.indexOf(goods)
    }

    fun canPay(): Boolean {
        // If either choice is still null, this returns false without calling payUnifiedOrderGo.
        val goods = selectedGoods.value ?: return false
        val channel = selectedChannel.value ?: return false
        return payUnifiedOrderGo(goods, channel)
    }
}
