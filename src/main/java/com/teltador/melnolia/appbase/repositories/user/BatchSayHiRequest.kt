/*
 * Calls batchSayHi on UserApi3; the second argument is always an empty list, so only uidList,
 * isBatch and aiText come from the caller.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun batchSayHiRequest(uidList: List<Long>, isBatch: Int, aiText: String): JBResponse<BatchSayHiResp> {
    val api = NetCenter.instance.getService<UserApi3>(UserApi3::class.java)
    return api.batchSayHi(uidList, emptyList(), isBatch,aiText)
}
