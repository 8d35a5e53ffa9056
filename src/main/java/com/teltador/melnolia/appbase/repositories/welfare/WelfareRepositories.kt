/*
 * Fetches the welfare task list and reduces it to one flag: whether any newbie profile-editing
 * task still carries non-blank tips text. hasUserInfoEditWelfare calls getTaskList, maps a success
 * to that Boolean and turns an error into a new error result.
 */
package com.teltador.melnolia.appbase.repositories.welfare

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.UserApi
import app.api2.getWelfareTaskList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.taskcenter.ETaskType
import net.zalrelor.base.api.taskcenter.GetTaskListRsp
import util.ext.isNotBlank

class WelfareRepositories {

    companion object {
        private const val TAG = "WelfareRepositories"
    }

    /**
     * 个人信息填写的福利
     */
    suspend fun hasUserInfoEditWelfare(): ApiResult<Boolean> {
        val rsp = getTaskList()
        return when(rsp){
            is ApiResult.ApiSuccess -> {
                // Only the five profile-related task types count. A matching task with blank tips
                // leaves the flag false, and an empty newbie list gives ApiSuccess(false).
                var hasWelfare = false

                rsp.data.newbie.forEach {
                    when(it.tp){
                        ETaskType.TT_UPLOAD_AVATAR.value ,
                        ETaskType.TT_SET_SINCERE_WORDS.value ,
                        ETaskType.TT_SET_PERSONALIZED_SIGNATURE.value ,
                        ETaskType.TT_IMPROVEMENT_INFORMATION.value,
                        ETaskType.TT_UPLOAD_ALBUM.value -> {
                            if(it.tips.isNotBlank()){
                                hasWelfare = true
                            }
                        }
                    }
                }
                ApiResult.ApiSuccess(hasWelfare)
            }
            is ApiResult.ApiError -> {
                // The error is rebuilt because the payload type changes from GetTaskListRsp to
                // Boolean; only err is carried over.
                ApiResult.ApiError(rsp.err)
            }
        }
    }

    /**
     * Runs on Dispatchers.IO so callers can use it from the main thread, and logs the whole result
     * before returning it.
     */
    suspend fun getTaskList() : ApiResult<GetTaskListRsp> = withContext(Dispatchers.IO) {
        val rsp = NetCenter.safePbApiCall {
            NetCenter.getService(UserApi::class.java)
                .getWelfareTaskList()
        }
        FMLog.info(TAG , "getTaskList $rsp")
        return@withContext rsp
    }

}
