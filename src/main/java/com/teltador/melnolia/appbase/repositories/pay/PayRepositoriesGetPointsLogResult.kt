/*
 * Requests a points-history page from PayApi with a hard-coded 20 as the second argument, so
 * callers can't change that value.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun PayRepositories.getPointsLogResult(page: Int, type: Int, uid: Long) =
    NetCenter.instance.getService(PayApi::class.java).getPointsHistory(page, 20,type, uid)
