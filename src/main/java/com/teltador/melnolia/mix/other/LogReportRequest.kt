/*
 * Builds the network call that posts a free-form info string to the crash-report endpoint of the
 * common API.
 */
package com.teltador.melnolia.mix.other

import app.api2.CommonApi
import com.teltador.network.respon.HttpResponse
import network.http.ApiRepository
import retrofit2.Call

class LogReportRequest(private val info: String) : ApiRepository<Any>() {
    override fun createCall(): Call<HttpResponse<Any>> {
        return getService(CommonApi::class.java).reportCrash(info)
    }
}
