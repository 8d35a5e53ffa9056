/*
 * Gives other modules access to gift data through one lazily created GiftModel. That model serves
 * gift list requests, cached lists and the KVO gift data. The service registers itself on the
 * default EventBus when it is constructed. When a login event reports state 2, it clears the
 * model's gift cache.
 */
package com.teltador.melnolia.mix.gift.service

import androidx.annotation.Keep
import app.event.LoginEvent
import app.gift.GiftModel
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.mix.api.gift.GiftModelData
import com.teltador.melnolia.mix.api.gift.IGiftApiService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.result.ResultCallback
import app.giftdata.ChatSendRecord

/**
 * @description 礼物服务
 */
@Keep
class GiftApiService : IGiftApiService {
    /**
     * Because registration happens in the constructor, onLoginEvent only receives events posted
     * after this object exists.
     */
    init {
        EventBus.getDefault().register(this)
    }

    companion object {
        private const val TAG = "GiftApiService"
    }

    /**
     * 礼物
     */
    private val mGiftModel by lazy { GiftModel() }

    /**
     * 请求礼物列表
     */
    override fun getGiftList(
        giftType: Int,
        userId: Long,
        toImId: String,
        isForceRefresh: Boolean,
        isCurrentUserVip: Boolean,
        result: ResultCallback<ChatSendRecord?>?
    ) {
        // The result callback may be null and is passed on as given, together with the
        // force-refresh and VIP flags.
        mGiftModel.requestGiftList(
            giftType,
            userId,
            toImId,
            isForceRefresh,
            isCurrentUserVip,
            result
        )
    }

    /**
     * Reads the list the model currently holds for giftType and sends no request.
     */
    override fun getGiftCacheList(giftType: Int): List<GiftInfo> {
        return mGiftModel.getGiftList(giftType)
    }

    /**
     * Callers read and observe the lucky value through this object from the model.
     */
    override fun getGiftKvoData(): GiftModelData {
        return mGiftModel.giftModelData
    }

    /**
     * 登录事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Every login state is logged on the main thread before it is handled.
        FMLog.debug(
            TAG,
            "onLoginEvent ${loginEvent.state}"
        )
        // Only state 2 clears the gift cache, and all other states are ignored after logging.
        when (loginEvent.state) {
            2 -> mGiftModel.clearCache()
            else -> {}
        }
    }

}
