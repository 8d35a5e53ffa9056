package app.gift

import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

/** Told when the user gives the selected gift from the panel. */
interface GiftPanelListener {
    fun onSendGift(gift: GiftInfo)
}
