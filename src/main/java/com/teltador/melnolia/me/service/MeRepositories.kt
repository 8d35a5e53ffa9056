/*
 * Sends administrator review requests for three kinds of content (avatar authentication, say-hi
 * messages and user info) and fetches dashboard data. Each of these three kinds has a fetch, a
 * pass and a reject call. Every method moves to Dispatchers.IO, fetches the AdminExamineApi
 * service from NetCenter, and runs the call inside safeApiCall. It then logs the wrapper's result
 * under TAG and returns that result unchanged. No state is shared between calls, and the code
 * imposes no call order.
 */
package com.teltador.melnolia.me.service

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.NetCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class has no fields, so any instance behaves the same as any other.
 */
class MeRepositories {

    /**
     * withContext suspends the caller while the request runs on the IO pool. The value returned is
     * whatever safeApiCall yields, and it is logged only after the call completes.
     */
    suspend fun getAvatarAuthExamine() = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).getAvatarAuthExamine()
        }
        FMLog.instance.info(TAG, "getAvatarAuthExamine $result")
        return@withContext result
    }
    /**
     * ids is forwarded as one string exactly as given; nothing here splits, trims or checks it, so
     * an empty string goes straight to the API.
     */
    suspend fun passAvatarAuthExamine(ids:String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).passAvatarAuthExamine(ids)
        }
        FMLog.instance.info(TAG, "passAvatarAuthExamine ids=$ids, $result")
        return@withContext result
    }
    /**
     * rejectId and remark are passed through untouched, and the log line records all three
     * arguments along with the result.
     */
    suspend fun rejectAvatarAuthExamine(ids:String,rejectId: Int, remark:String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).rejectAvatarAuthExamine(ids,rejectId, remark)
        }
        FMLog.instance.info(TAG, "rejectAvatarAuthExamine ids=$ids, rejectId=$rejectId, remark=$remark, $result")
        return@withContext result
    }

    /**
     * Same fetch pattern as the avatar methods, with no arguments.
     */
    suspend fun getSayHiExamine() = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).getSayHiExamine()
        }
        FMLog.instance.info(TAG, "getSayHiExamine $result")
        return@withContext result
    }
    suspend fun passSayHiExamine(ids:String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).passSayHiExamine(ids)
        }
        FMLog.instance.info(TAG, "passSayHiExamine ids=$ids, $result")
        return@withContext result
    }
    suspend fun rejectSayHiExamine(ids:String, rejectId: Int, remark:String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).rejectSayHiExamine(ids,rejectId, remark)
        }
        FMLog.instance.info(TAG, "rejectSayHiExamine ids=$ids, rejectId=$rejectId, remark=$remark, $result")
        return@withContext result
    }

    /**
     * The log line records only the method name and the result.
     */
    suspend fun getUserInfoExamine() = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).getUserInfoExamine()
        }
        FMLog.instance.info(TAG, "getUserInfoExamine $result")
        return@withContext result
    }
    suspend fun passUserInfoExamine(ids:String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).passUserInfoExamine(ids)
        }
        FMLog.instance.info(TAG, "passUserInfoExamine ids=$ids, $result")
        return@withContext result
    }
    suspend fun rejectUserInfoExamine(ids:String, rejectId: Int, remark:String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).rejectUserInfoExamine(ids,rejectId, remark)
        }
        FMLog.instance.info(TAG, "rejectUserInfoExamine ids=$ids, rejectId=$rejectId, remark=$remark, $result")
        return@withContext result
    }

    /**
     * This method calls the service's getOnlineUserInfo, but the log labels it getDashboardInfo.
     */
    suspend fun getDashboardInfo() = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(AdminExamineApi::class.java).getOnlineUserInfo()
        }
        FMLog.instance.info(TAG, "getDashboardInfo $result")
        return@withContext result
    }

    companion object {
        /**
         * Every log line in this class uses this tag.
         */
        private const val TAG = "MeRepositories"
    }
}
