/*
 * Exposes the user API's hide-online-status-list request as a zero-argument function, so callers
 * can build a Retrofit call by invoking the object.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.api2.getHideOnlineStatusList
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListRsp
import retrofit2.Call

object GetHideOnlineStatusListResult : (() -> Call<GetHideOnlineStatusListRsp>) {
    /**
     * Each invocation fetches the service from NetCenter and builds a new Call; the caller
     * executes or enqueues it.
     */
    override fun invoke(): Call<GetHideOnlineStatusListRsp> =
        NetCenter.getService(UserApi3::class.java).getHideOnlineStatusList()
}
