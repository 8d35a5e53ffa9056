/*
 * Fetches traffic-limit tips from the message repository on an IO coroutine and delivers the
 * outcome to listener on the main dispatcher. checkCommonGuide starts at most one request at a
 * time. dismiss stops a pending request's result from being delivered, and resetAndCheck clears
 * that flag and starts a new check. An API error is delivered as null, while a success whose
 * payload is null delivers nothing.
 */
package com.teltador.melnolia.message.conversation.notice

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.message.pojo.GetTrafficLimitTipsResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ConversationNoticeModel {

    /**
     * Read when the result is posted, so a listener replaced during a fetch receives that fetch's
     * result.
     */
    var listener: TrafficTipsListener? = null
    /**
     * Stays true while a fetch is pending so repeated calls start no second request; cleared when
     * its result arrives, dismissed or not.
     */
    private var commonGuideChecked: Boolean = false

    // Once set, results of a pending check are no longer delivered
    private var dismissed: Boolean = false

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later checks can still
     * launch in it.
     */
    private val mCS: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private val mMainCS: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    private val mMessageRepo: MessageRepositories by lazy {
        MessageRepositories()
    }

    fun checkCommonGuide() {
        FMLog.info("ConversationNoticeModel", "checkCommonGuide $commonGuideChecked")
        if (commonGuideChecked) {
            return
        }

        commonGuideChecked = true
        mCS.launch {
            when (val resp = mMessageRepo.getTrafficLimitTips()) {
                is ApiResult.ApiError -> {
                    commonGuideChecked = false
                    if (dismissed) {
                        return@launch
                    }
                    mMainCS.launch {
                        listener?.onTrafficTips(null)
                    }
                }

                is ApiResult.ApiSuccess -> {
                    commonGuideChecked = false
                    if (dismissed) {
                        return@launch
                    }
                    // The payload is cast to the tips type, and when it is null no callback is
                    // posted.
                    val data = resp.data.data as GetTrafficLimitTipsResp?
                    data?.let { rsp ->
                        mMainCS.launch {
                            listener?.onTrafficTips(rsp)
                        }
                    }
                }
            }
        }
    }

    fun resetAndCheck() {
        // Clearing the flag first lets this new check's result reach the listener.
        dismissed = false
        checkCommonGuide()
    }

    fun dismiss() {
        dismissed = true
    }

    interface TrafficTipsListener {
        fun onTrafficTips(resp: GetTrafficLimitTipsResp?)
    }

    companion object
}
