/*
 * Provides a function object that builds the recharge-config request and the PayApi Call for it.
 * getRechargeGoodsList passes this object to NetCenter.safePbApiCall.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getRechargeConfigRsp
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetRechargeConfigReq
import net.zalrelor.base.api.pay.GetRechargeConfigRsp
import retrofit2.Call

/**
 * Holds rechargeType from construction, so every invoke sends the same request.
 */
internal class GetRechargeGoodsListResult(private val rechargeType: Int) :
    () -> Call<GetRechargeConfigRsp> {
    override fun invoke(): Call<GetRechargeConfigRsp> {
        val req = GetRechargeConfigReq(rechargeType)
        // Each invoke creates a new request and a new Call, so no Call is ever reused.
        return NetCenter.instance.getService(
            PayApi::class.java
        ).getRechargeConfigRsp(req)
    }

}
