package com.teltador.melnolia.pay

import app.account.AccountManager
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.pay.api.UserCashData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PayModel {
    private val mainScope: CoroutineScope by lazy { CoroutineScope(Job() + Dispatchers.Main) }
    private var requesting: Long? = null
    private val payRepo: PayRepositories by lazy { PayRepositories() }
    val userCashData: UserCashData = UserCashData()

    fun updateUserCashData() {
        FMLog.debug(TAG, "updateUserCashData requesting=$requesting")

        // Calls made while a fetch for the same account is in flight are dropped. The uid is
        // cleared only after the response is handled, so repeated calls send a single request; a
        // fetch for the account logged in before holds back no fetch for the one logged in now.
        val uid = AccountManager.getUid()
        if (requesting == uid) return
        requesting = uid

        // Runs on the main dispatcher, so the flag and the userCashData writes all happen on the
        // main thread.
        mainScope.launch {
            val result = payRepo.getUserCash(uid)
            // A failed result, null data or another account's cash leaves the current values unchanged.
            if (result is ApiResult.ApiSuccess && uid == AccountManager.getUid()) {
                val userCash = result.data.data
                if (userCash != null) {
                    userCashData.updateCoins(userCash.diamonds)
                    userCashData.updatePoints(userCash.points, userCash.extraMsg)
                    userCashData.updatePendingPoints(userCash.pendingPoints)
                }
            }
            if (requesting == uid) requesting = null
        }
    }

    fun clearUserCashData() {
        userCashData.clear()
    }

    /**
     * update userCashData: coins
     */
    fun updateCoins(coins: Float) {
        userCashData.updateCoins(coins)
    }

    companion object {
        private const val TAG = "PayModel"
    }
}
