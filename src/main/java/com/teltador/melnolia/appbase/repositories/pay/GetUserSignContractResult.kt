/*
 * Provides a stateless singleton function object that builds the sign-contract request and the
 * PayApi Call for it. getUserSignContract passes it to safePbApiCall.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getUserSignContract
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.EAccountType
import net.zalrelor.base.api.pay.GetUserSignContractReq
import net.zalrelor.base.api.pay.GetUserSignContractRsp
import retrofit2.Call

internal object GetUserSignContractResult : () -> Call<GetUserSignContractRsp> {
    override fun invoke(): Call<GetUserSignContractRsp> {
        // The account type is always AT_CLOUD_ACCOUNT, so callers cannot ask about other account
        // types.
        val req = GetUserSignContractReq(EAccountType.AT_CLOUD_ACCOUNT.value)
        // Each invoke creates a new Call, so the singleton can be invoked many times.
        return NetCenter.instance.getService(
            PayApi::class.java
        ).getUserSignContract(req)
    }

}
