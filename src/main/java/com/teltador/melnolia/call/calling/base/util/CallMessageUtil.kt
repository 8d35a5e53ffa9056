/*
 * Builds call-record IM messages from call data and the logged-in user, then saves them to local
 * IM storage through ImManager. Both entry points return without saving when AccountModel has no
 * user. Each builds the save as a Runnable. It either runs at once on the calling thread or, for
 * male users on the gated path, runs on an IO coroutine only after CallRepositories' server check
 * allows it. A check result of 0 drops the message. A non-success result still saves it.
 */
package com.teltador.melnolia.call.calling.base.util

import app.chat.CallInfo
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import app.im.ImMessageBuilder
import app.im.ImManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.account2.AccountModel

object CallMessageUtil {
    /**
     * One repository instance is shared by both methods and created on first use.
     */
    private val mCallRepo by lazy { CallRepositories() }

    fun insertMessageWithStatus(enterParam: EnterCallParam, status: Int, duration: Long) {
        FMLog.debug("CallMessageUtil", "insertMessageWithStatus ${enterParam.callId}, status=${status}")
        val loginUser = AccountModel.userInfo ?: return
        // Role 0 puts the local user first as caller. Role 1 puts the remote user first. Any other
        // role returns without saving.
        val info = when(enterParam.role) {
            0 -> CallInfo(enterParam.callType, enterParam.role, loginUser.uid, loginUser.imAccId,
                    enterParam.remoteUid, enterParam.remoteImId, cname = enterParam.callId)
            1 -> CallInfo(enterParam.callType, enterParam.role, enterParam.remoteUid, enterParam.remoteImId,
                    loginUser.uid, loginUser.imAccId, cname = enterParam.callId)
            else -> return
        }
        info.duration = duration
        info.status = status
        // The message is addressed to the remote IM account whatever the role.
        val message = ImMessageBuilder.createCallMessage(enterParam.remoteImId, info)
        // Wrapping the save lets the same work run now or later inside the coroutine.
        val task = Runnable {
            ImManager.saveMessageToLocal(message, false, true, System.currentTimeMillis())
        }
        // Only statuses 3, 8 and 13 can go through the server check; all others are saved
        // immediately.
        if (status == 3 || status == 8 || status == 13) {
            if (loginUser.isMale()) {
                // A new scope per call, tied to no lifecycle, so the save happens after this
                // method has returned.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    var couldInsert = true
                    when (val apiResult = mCallRepo.checkIfCanInsertCallRecord(enterParam.callId, enterParam.remoteUid)) {
                        is ApiResult.ApiSuccess -> {
                            val found = apiResult.data.data
                            // For example, data 0 sets couldInsert to false and nothing is saved,
                            // while 1 or any other nonzero value saves the message.
                            couldInsert = found != 0
                        }
                        else -> {}
                    }

                    if (!couldInsert) {
                        return@launch
                    }
                    task.run()
                }
            } else {
                task.run()
            }
        } else {
            task.run()
        }
    }

    /**
     * Always records the remote caller from callParam as caller and the local user as callee, with
     * role 1.
     */
    fun sendCallMessage(callParam: CallParam, status: Int, shouldPersist: Boolean = true,
                        insertOnly: Boolean = false, messageTime: Long = System.currentTimeMillis(),
                        checkIfCouldInsert: Boolean = false) {

        FMLog.info("CallMessageUtil", "sendCallMessage callParam=${callParam.cname}, status=${status}, checkIfCanInsertCallRecord=${checkIfCouldInsert}")
        val loginUser = AccountModel.userInfo ?: return
        val insertCallMessageTask = Runnable {
            val callerUid : Long = callParam.caller.uid
            val callerImId : String = callParam.caller.imAccId

            val calleeUid : Long = loginUser.uid
            val calleeImId = loginUser.imAccId

            val info = CallInfo(callParam.callType, 1, callerUid, callerImId,
                    calleeUid, calleeImId, status, cname = callParam.cname)

            val message = ImMessageBuilder.createCallMessage(callerImId, info)
            // shouldPersist, insertOnly and messageTime pass straight through. The default
            // messageTime is taken when this method is called, not when the save runs.
            ImManager.saveMessageToLocal(message, shouldPersist, insertOnly, messageTime)
        }

        // The server check runs only when requested and the user is male; otherwise the save is
        // synchronous.
        if (checkIfCouldInsert) {
            if (loginUser.isMale()) {
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    var couldInsert = true
                    // Keyed by the call's cname and the caller's uid, not by the local user.
                    when (val apiResult = mCallRepo.checkIfCanInsertCallRecord(callParam.cname, callParam.caller.uid)) {
                        is ApiResult.ApiSuccess -> {
                            val found = apiResult.data.data
                            couldInsert = found != 0
                        }
                        else -> {}
                    }

                    if (!couldInsert) {
                        return@launch
                    }
                    insertCallMessageTask.run()
                }
            } else {
                insertCallMessageTask.run()
            }
        } else {
            insertCallMessageTask.run()
        }
    }
}
