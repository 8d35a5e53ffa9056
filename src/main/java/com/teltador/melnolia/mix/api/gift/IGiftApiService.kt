package com.teltador.melnolia.mix.api.gift

import app.giftdata.ChatSendRecord
import app.result.ResultCallback
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

interface IGiftApiService {
    fun getGiftList(giftType: Int, userId: Long, toImId: String, isForceRefresh: Boolean, isCurrentUserVip: Boolean, result: ResultCallback<ChatSendRecord?>?)

    fun getGiftCacheList(giftType: Int): List<GiftInfo>

    fun getGiftKvoData(): GiftModelData

    /** Loads the panel's gifts for sending to a user in a scene (2 chat, 4 video call, 8 audio call). */
    fun sendGift(sceneType: Int, uid: Long, imId: String, toRoll: Boolean = false, updateGiftImg: Boolean = false, callback: ResultCallback<ChatSendRecord?>? = null) =
        getGiftList(sceneType, uid, imId, updateGiftImg, toRoll, callback)
}
