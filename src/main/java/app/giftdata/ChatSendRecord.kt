package app.giftdata

import com.google.gson.annotations.SerializedName
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

/** The gift panel's data for one scene: gift list, backpack, tabs and the gift to preselect. */
class ChatSendRecord(
    @SerializedName("tabs") val tabs: List<String> = emptyList(),
    @SerializedName("gift_list") val gifts: List<GiftInfo>? = null,
    @SerializedName("bag_list") val bagGifts: List<GiftInfo>? = null,
    @SerializedName("recommend_count") val recommendCount: Int = 0,
    @SerializedName("selected_page") val selectedPage: Int = 0,
    @SerializedName("pending_type") val pendingType: Int? = null,
    @SerializedName("pending_gift_id") val pendingGiftId: Long? = null,
) {
    val giftGifts: List<GiftInfo> get() = gifts.orEmpty()
    var giftCount: Int? = null
    var giftPrice: Long? = null
    var giftType: Int = 0
}
