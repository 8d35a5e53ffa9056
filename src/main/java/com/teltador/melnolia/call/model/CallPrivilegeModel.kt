/*
 * Fetches call privilege info for an IM session and, when the privilege type is 1, watches IM
 * custom notifications for discount intimacy. start stores the session id and launches the request
 * on an IO coroutine, then hands the success data to the listener on the main thread. The observer
 * is registered at most once and forwards only type 1 content from the current session. onDestroy
 * sets a flag checked before delivery, clears the listener and unregisters the observer.
 */
package com.teltador.melnolia.call.model

import app.im.ImClient
import app.im.ImCustomNotificationObserver
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallPrivilegeDiscountResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CallPrivilegeModel {

    private val mCallRepo by lazy { CallRepositories() }

    interface Listener {
        fun onPrivilege(pg: GetCallPrivilegeDiscountResp)
        fun onDiscount(intimacy: Float)
    }

    var listener: Listener? = null

    private var destroyed = false

    private fun getCallPrivilege(imId: String, cname: String) {
        FMLog.info(TAG, "getCallPrivilege $imId, $cname")
        // Each call creates a new scope that nothing cancels, so results after onDestroy are
        // dropped by the destroyed checks rather than by cancellation.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val pgResp = mCallRepo.callPrivilegeInfo(imId, cname)
            if (pgResp is ApiResult.ApiSuccess) {
                val realMainView = destroyed
                if (realMainView) {
                    return@launch
                }
                val pg = pgResp.data.data
                pg?.let {
                    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                        listener?.onPrivilege(pg)
                        // discountApplied stops repeated privilege responses from registering the
                        // observer twice; destroyed is checked again because onDestroy may run
                        // between the IO-side check and this main-thread block.
                        if (pg.type == 1 && !discountApplied && !destroyed) {
                            discountApplied = true
                            ImClient.addObservers(
                                notifyTypes,
                                mNimCustomNotification
                            )
                        }
                    }
                }
            }
        }
    }

    private val notifyTypes = intArrayOf(1, 16)

    fun onDestroy() {
        FMLog.info(TAG, "onDestroy")
        destroyed = true
        listener = null

        ImClient.removeObservers(notifyTypes, mNimCustomNotification)
    }

    private val mNimCustomNotification: ImCustomNotificationObserver by lazy {
        object : ImCustomNotificationObserver {
            override fun onReceive(ntf: ImCustomNotification) {
                FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
                // Notifications for any other session are ignored; currentImId is empty until
                // start is called.
                if (ntf.sessionId != currentImId) {
                    return
                }
                val content = ntf.getParsedContent()
                if (content == null) {
                    return
                }
                when (content.type) {
                    1 -> {
                        listener?.onDiscount(content.intimacy)
                    }
                }
            }
        }
    }

    private var timestamp = 0L

    private var currentImId = ""

    private var discountApplied = false

    /**
     * currentImId must be set here before any notification can match, because the observer
     * compares each sessionId against it.
     */
    fun start(now: Long, imId: String, cname: String) {
        timestamp = now
        currentImId = imId
        getCallPrivilege(imId, cname)
    }

    companion object {
        private const val TAG = "CallPrivilegeModel"
    }
}
