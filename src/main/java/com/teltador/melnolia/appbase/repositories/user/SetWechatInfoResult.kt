package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.api2.setWechatInfo
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.SetWechatInfoReq
import net.zalrelor.base.api.userinfo.SetWechatInfoRsp
import retrofit2.Call

/**
 * Not suspend: it returns an unexecuted Retrofit Call, which setWechatInfo hands to
 * NetCenter.safePbApiCall.
 */
internal fun setWechatInfoCall(wechat: String, screenshot: String): Call<SetWechatInfoRsp> =
    NetCenter.instance.getService(UserApi3::class.java)
        .setWechatInfo(SetWechatInfoReq(wechat, screenshot))
