/*
 * Adapts the callback-object form of loadUserConfigs to a three-argument lambda, passing force
 * through unchanged.
 */
package com.teltador.melnolia.message.home

import app.result.ResultCallback2
import app.userconfig.UserConfigModel
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.network.respon.HttpErrorRsp

/** loadUserConfigs with the answer as a lambda (success, configs, error). */
fun UserConfigModel.loadUserConfigs(force: Boolean, callback: (Boolean, List<UserConfigInfo>?, HttpErrorRsp?) -> Unit) =
    loadUserConfigs(force, object : ResultCallback2<Boolean, List<UserConfigInfo>> {
        // Status, data and error reach the lambda exactly as given, with no checks in between.
        override fun onResult(status: Boolean, data: List<UserConfigInfo>?, rsp: HttpErrorRsp?) = callback(status, data, rsp)
    })
