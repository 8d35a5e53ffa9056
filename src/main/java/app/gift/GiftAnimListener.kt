package app.gift

import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

/** Told by the gift animation layer: a quick-send tap, the quick-send button shown or hidden, a full-screen gift starting or ending. */
interface GiftAnimListener {
    fun onGiftSend(giftInfo: GiftInfo)
    fun setQuickSendVisible(visible: Boolean) {}
    fun onFullScreenStart() {}
    fun onFullScreenEnd() {}
}
