/*
 * Loads one page of tags of a given type from UserApi3 inside NetCenter.safeApiCall, then logs and
 * returns the ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.GetTagListResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.getTagListImpl(type: Int, page: Int): ApiResult<JBResponse<GetTagListResp>> {
    val result =  NetCenter.safeApiCall {
        // type and page are passed straight through; no paging state is kept here.
        NetCenter.getService(UserApi3::class.java).getTagList(type, page)
    }
    FMLog.instance.info("UserRepositories", "getTagList type=$type, page=$page, result=$result")
    return result
}
