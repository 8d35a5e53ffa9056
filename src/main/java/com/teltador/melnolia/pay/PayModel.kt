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
    private var requesting: Boolean = false
    private val payRepo: PayRepositories by lazy { PayRepositories() }
    val userCashData: UserCashData = UserCashData()

    fun updateUserCashData() {
        FMLog.debug(TAG, "updateUserCashData requesting=$requesting")

        // Calls made while a fetch is in flight are dropped. The flag is cleared only after the
        // response is handled, so repeated calls send a single request.
        if (requesting) return
        requesting = true

        // Runs on the main dispatcher, so the flag and the userCashData writes all happen on the
        // main thread.
        mainScope.launch {
            val uid = AccountManager.getUid()
            val result = payRepo.getUserCash(uid)
            // A failed result or null data leaves the current values unchanged.
            if (result is ApiResult.ApiSuccess) {
                val userCash = result.data.data
                if (userCash != null) {
                    userCashData.updateCoins(userCash.diamonds)
                    userCashData.updatePoints(userCash.points, userCash.extraMsg)
                    userCashData.updatePendingPoints(userCash.pendingPoints)
                }
            }
            requesting = false
        }
    }

    fun clearUserCashData() {
        userCashData.clear()
    }

    /**
     * update userCashData: coins
     */
    fun updateCoins2(coins: Float) {
        userCashData.updateCoins(coins)
    }

    companion object {
        private const val TAG = "PayModel"
    }
}
