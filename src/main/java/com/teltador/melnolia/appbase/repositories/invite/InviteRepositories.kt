/*
 * Wraps the invite-related calls on UserApi3 as suspend functions that each switch to
 * Dispatchers.IO, so callers may invoke them from the main thread. Each call gets its service from
 * NetCenter.getService and runs inside a NetCenter wrapper, which hands back an ApiResult. The
 * result is logged under TAG and then returned unchanged. The class keeps no state of its own, so
 * its methods can be called in any order and as often as needed.
 */
package com.teltador.melnolia.appbase.repositories.invite

import app.api2.UserApi3
import app.api2.getMyActiveData
import app.api2.getDownloadAvailableDate
import app.api2.getInvitedUserList
import app.api2.searchUserByUid
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteDailyReportResp
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteInfoResp
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteShareInfoResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.invite.GetDownloadAvailableDateRsp
import net.zalrelor.base.api.invite.GetInviteUserListReq
import net.zalrelor.base.api.invite.GetInviteUserListRsp
import net.zalrelor.base.api.invite.GetMyActiveDataRsp
import net.zalrelor.base.api.invite.SearchUserByUidReq
import net.zalrelor.base.api.invite.SearchUserByUidRsp

class InviteRepositories {

    companion object {
        /**
         * Every method uses this tag when it logs its result.
         */
        const val TAG = "InviteRepositories"
    }

    /**
     * The first three methods use safeApiCall, so their ApiResult wraps a JBResponse envelope. The
     * four below use safePbApiCall, and their ApiResult holds the Rsp type directly.
     */
    suspend fun getInviteShareInfo(): ApiResult<JBResponse<GetInviteShareInfoResp>> = withContext(Dispatchers.IO) {
        NetCenter.safeApiCall {
            NetCenter.getService(UserApi3::class.java).getInviteShareInfo()
        }.also {
            // also runs after the call returns and passes the same ApiResult back to the caller.
            // The log shows the result as its string form.
            FMLog.instance.info(TAG, "getInviteShareInfo result=$it")
        }
    }

    suspend fun getInviteSummary(): ApiResult<JBResponse<GetInviteInfoResp>> = withContext(Dispatchers.IO) {
        NetCenter.safeApiCall {
            NetCenter.getService(UserApi3::class.java).getInviteSummary()
        }.also {
            FMLog.instance.info(TAG, "getInviteSummary result=$it")
        }
    }

    /**
     * day goes to the API exactly as given, and nothing here checks its range.
     */
    suspend fun getInviteDailyReport(day: Int): ApiResult<JBResponse<GetInviteDailyReportResp>> = withContext(Dispatchers.IO) {
        NetCenter.safeApiCall {
            NetCenter.getService(UserApi3::class.java).getInviteDailyReport(day)
        }.also {
            FMLog.instance.info(TAG, "getInviteDailyReport day=$day, result=$it")
        }
    }

    suspend fun getMyActiveData(): ApiResult<GetMyActiveDataRsp> = withContext(Dispatchers.IO) {
        NetCenter.safePbApiCall {
            NetCenter.getService(UserApi3::class.java).getMyActiveData()
        }.also {
            FMLog.instance.info(TAG, "getMyActiveData result=$it")
        }
    }

    suspend fun getDownloadAvailableDate(): ApiResult<GetDownloadAvailableDateRsp> = withContext(Dispatchers.IO) {
        NetCenter.safePbApiCall {
            NetCenter.getService(UserApi3::class.java).getDownloadAvailableDate()
        }.also {
            FMLog.instance.info(TAG, "getDownloadAvailableDate result=$it")
        }
    }

    suspend fun getInvitedUserList(date: String, page: Int): ApiResult<GetInviteUserListRsp> = withContext(Dispatchers.IO) {
        NetCenter.safePbApiCall {
            // The request is built inside the wrapped block, so building it is part of the wrapped
            // call. page is widened from Int to Long to fit the request, and date is passed
            // through unchanged.
            val req = GetInviteUserListReq(date, page.toLong())
            NetCenter.getService(UserApi3::class.java).getInvitedUserList(req)
        }.also {
            FMLog.instance.info(TAG, "getInvitedUserList date=$date, page=$page, result=$it")
        }
    }

    suspend fun searchInvitedUser(uid: Long): ApiResult<SearchUserByUidRsp> = withContext(Dispatchers.IO) {
        NetCenter.safePbApiCall {
            // uid goes into the request as given, and nothing here validates it.
            val req = SearchUserByUidReq(uid)
            NetCenter.getService(UserApi3::class.java).searchUserByUid(req)
        }.also {
            FMLog.instance.info(TAG, "searchInvitedUser uid=$uid, result=$it")
        }
    }

}
