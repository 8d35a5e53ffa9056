package giftselect

import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

/** Told when a gift in the grid is tapped. */
interface GiftSelectListener {
    fun onGiftSelected(giftInfo: GiftInfo)
}
