/*
 * Exposes the message endpoints of MessageApi as suspend functions, covering common phrases,
 * nearby checks, message-point status, input hints, traffic-limit tips and the visit-me list. Each
 * method switches to Dispatchers.IO, gets the service from NetCenter.getService, runs the request
 * inside NetCenter.safeApiCall, logs the arguments and the result under TAG, and returns that
 * result unchanged. The class keeps no mutable state, so its methods need no call order.
 */
package com.teltador.melnolia.appbase.repositories.message

import app.api2.MessageApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.NetCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageRepositories {

    companion object {
        /**
         * Page size sent with every getVisitMeList request. Callers pick only the page number, so
         * changing this value changes how many entries each page holds.
         */
        private const val PAGE_SIZE = 20
        private const val TAG = "MessageRepositories"
    }

    /**
     * 添加常用语
     */
    suspend fun addCommonPhrases(content: String) = withContext(Dispatchers.IO) {
        // Switching to Dispatchers.IO keeps the network request off the caller's dispatcher. The
        // service is looked up on each call rather than stored in this class.
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).addCommonPhrases(content) }
        FMLog.info(TAG, "addCommonPhrases content=$content, result=$result")
        // The last expression of the withContext block is the function's return value, so the
        // inferred return type is whatever safeApiCall produces.
        result
    }

    /**
     * 查询附近相关的信息
     */
    suspend fun checkNearby(imids: List<String>) = withContext(Dispatchers.IO) {
        // The imids list is forwarded as given. Empty or duplicate entries are not filtered here.
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).checkNearby(imids) }
        FMLog.info(TAG, "checkNearby imids=$imids, result=$result")
        result
    }

    /**
     * 清空访问我的列表
     */
    suspend fun clearVisitMeList() = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).clearVisitMeList() }
        FMLog.info(TAG, "getVisitMeList result=$result")

        result
    }

    /**
     * 删除常用语
     */
    suspend fun delCommonPhrases(id: Long) = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).deleteCommonPhrase(id) }
        FMLog.info(TAG, "delCommonPhrases id=$id, result=$result")
        result
    }

    /**
     * 获取电话消息点的状态
     */
    suspend fun getCallPointStatus(cnameList: List<String>) = withContext(Dispatchers.IO) {
        // Same flow as getMsgPointStatus, but keyed by cname strings and sent to a different
        // endpoint.
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).getCallMsgPointsStatus(cnameList) }
        FMLog.info(TAG, "getCallPointStatus cnameList=$cnameList, result=${result}")
        result
    }

    /**
     * 获取输入框提示文案
     */
    suspend fun getChatInputHint(remoteUid: Long) = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).getChatInputHint(remoteUid) }
        FMLog.info(TAG, "getChatInputHint remoteUid=$remoteUid, result=${result}")

        result
    }

    /**
     * 获取常用语列表
     */
    suspend fun getCommonPhrasesList() = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).getCommonPhrases() }
        FMLog.info(TAG, "getCommonPhrasesList result=${result}")
        result
    }

    /**
     * 获取消息点的状态
     */
    suspend fun getMsgPointStatus(serverId: List<Long>) = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).getImMsgPointsStatus(serverId) }
        FMLog.info(TAG, "getMsgPointStatus serverId=$serverId, result=${result}")

        // This labelled return gives the same result as the bare trailing expression the other
        // methods use.
        return@withContext result
    }

    /**
     * 获取会话发消息的限制提示
     */
    suspend fun getTrafficLimitTips() = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).getTrafficLimitTips() }
        FMLog.info(TAG, "getTrafficLimitTips result=${result}")

        result
    }

    /**
     * 获取谁浏览过我的列表
     */
    suspend fun getVisitMeList(page: Int) = withContext(Dispatchers.IO) {
        // The page is passed through without checks. For example, page 2 is requested with a size
        // of 20.
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).getVisitMeList(page, PAGE_SIZE) }
        FMLog.info(TAG, "getVisitMeList page$page, result=${result}")

        result
    }

    /**
     * 获取访问我的未读信息
     */
    suspend fun getVisitMeUnreadInfo() = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).getVisitMeUnreadInfo() }
        FMLog.info(TAG, "getVisitMeUnreadInfo result=${result}")

        result
    }

    /**
     * 常用语置顶
     */
    suspend fun topCommonPhrases(id: Long) = withContext(Dispatchers.IO) {
        val result =  NetCenter.safeApiCall { NetCenter.getService(MessageApi::class.java).pinPhraseToTop(id) }
        FMLog.info(TAG, "getTrafficLimitTips id=$id, result=${result}")

        result
    }
}
