/*
 * Gets the UserApi3 service from NetCenter and calls setUserRemark with remarks first and userId
 * second, the same order updateRemarks uses.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun updateRemarksResult(remarks: String, userId: Long): JBResponse<Any> =
    NetCenter.instance.getService(UserApi3::class.java).setUserRemark(remarks, userId)
