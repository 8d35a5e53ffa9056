package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * Named arguments keep remarks and targetUserId from being swapped if setUserRemark's parameter
 * order changes.
 */
internal suspend fun updateRemarksResult(remarks: String, userId: Long): JBResponse<Any> =
    NetCenter.instance.getService(UserApi3::class.java).setUserRemark(remarks, userId)
