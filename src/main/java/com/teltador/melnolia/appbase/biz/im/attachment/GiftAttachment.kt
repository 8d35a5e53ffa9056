/*
 * Gift message attachment that packs the gift as a Gson JSON string, together with the draw log id
 * and box id, which both default to 0.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.common.GsonUtil
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import org.json.JSONObject

class GiftAttachment(val giftInfo: GiftInfo, val num: Int = 1, val logId: Long = 0, val boxId: Long = 0) : BaseCustomAttachment(1001, 1001) {

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_GIFT, GsonUtil.toJson(giftInfo))
            put(KEY_LOG_ID, logId)
            put(KEY_BOX_ID, boxId)
            // The num key is always written as 1, whatever the num property holds.
            put(KEY_NUM, 1)
        }
    }

    companion object {
        const val KEY_GIFT = "gift"
        const val KEY_NUM = "num"
        const val KEY_LOG_ID = "log_id"
        const val KEY_BOX_ID = "box_id"
    }
}
