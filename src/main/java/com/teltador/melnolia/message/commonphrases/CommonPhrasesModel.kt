/*
 * Fetches the common-phrases list through MessageRepositories and keeps the last successful
 * payload in this process-wide object. After one fetch has succeeded, calls with refresh false are
 * answered from memory. A successful fetch can also post CommonPhrasesUpdateEvent on the default
 * EventBus for any subscribers.
 */
package com.teltador.melnolia.message.commonphrases

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.message.pojo.GetCommonPhrasesListResponse
import org.greenrobot.eventbus.EventBus

object CommonPhrasesModel {

    private const val TAG = "CommonPhrasesViewModel"

    private val messageRepo: MessageRepositories by lazy { MessageRepositories() }

    private var cachedResponse: GetCommonPhrasesListResponse? = null

    /**
     * 获取常用语列表
     */
    suspend fun getCommonPhrasesList(
        refresh: Boolean,
        noticeDataSetChange: Boolean = false
    ): ApiResult<GetCommonPhrasesListResponse> {
        FMLog.instance.debug(TAG, "getCommonPhrasesList")
        // Read once into a local so the null check and the returned value refer to the same object
        // even if another call replaces the cache in between.
        val localCache = cachedResponse
        if (!refresh && localCache != null) {
            return ApiResult.ApiSuccess(localCache)
        }
        return when (val res = messageRepo.getCommonPhrasesList()) {
            is ApiResult.ApiError -> {
                // Rewraps the repository's error in this method's result type and leaves the cache
                // as it was.
                ApiResult.ApiError(res.error, null)
            }
            is ApiResult.ApiSuccess -> {
                val data = res.data.data
                cachedResponse = data
                if (noticeDataSetChange) {
                    // 通知常用语数据发生了变化
                    EventBus.getDefault().post(CommonPhrasesUpdateEvent())
                }
                ApiResult.ApiSuccess(data!!)
            }
        }
    }
}
