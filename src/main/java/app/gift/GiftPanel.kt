/*
 * Contract for a gift panel view: callers bind the scene and target, load or show a
 * ChatSendRecord, and get sends through a GiftPanelListener.
 */
package app.gift

import android.view.View
import app.giftdata.ChatSendRecord

/** The gift panel a module hands out (IMixApiService.getGiftPanelLayout). */
interface GiftPanel {
    fun getLayout(): View
    fun loadGiftList(sceneId: Long, imId: String, showLoading: Boolean)
    fun bindData(sceneType: Int, sceneId: Long, toImId: String, from: String)
    fun showGiftList(giftResp: ChatSendRecord)
    fun setListener(listener: GiftPanelListener)
    fun isVisible(): Boolean
    fun reset()
    fun setImId(imId: String?)
    fun hide()
}
