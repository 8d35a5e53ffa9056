package app.gift

import android.view.View
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

/** The gift animation layer a module hands out (IMixApiService.getGiftAnimLayout). */
interface IGiftAnimLayout {
    fun getLayout(): View
    fun playGift(gift: GiftInfo)
    fun playGifts(giftList: List<GiftInfo>)
    fun destroy()
    fun hideQuickSend()
    fun clearGifts()
    fun setListener(listener: GiftAnimListener)
    fun setSenderInfo(from: String, targetImId: String?)
}
