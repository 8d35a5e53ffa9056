/*
 * Calls startup on the UserApi3 service with the build type read from BuildConfigUtil and returns
 * the raw JBResponse that appLaunch wraps.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.utils.BuildConfigUtil
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun appLaunchRequest(): JBResponse<Any> {
    val api = NetCenter.instance.getService<UserApi3>(UserApi3::class.java)
    val buildType = BuildConfigUtil.instance.buildType
    return api.startup(buildType)
}
