/*
 * Builds a default GetWithdrawConfigReq with no fields set and sends it through the
 * getWithdrawConfig extension imported from app.api2, returning the response directly.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getWithdrawConfig
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetWithdrawConfigReq

fun PayRepositories.getPointsWithdrawConfigsResult() =
    NetCenter.instance.getService(PayApi::class.java).getWithdrawConfig(GetWithdrawConfigReq())
