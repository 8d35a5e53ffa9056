/*
 * Builds the HTTP call that sends one user config key and its string value through
 * UserApi.setUserConfig.
 */
package app.userconfig

import app.api2.UserApi
import com.teltador.network.respon.HttpResponse
import network.http.ApiRepository
import retrofit2.Call

class SetUserConfigRequest(
    private val key: String,
    private val value: String
) : ApiRepository<Any>() {

    override fun createCall(): Call<HttpResponse<Any>> {
        return getService(UserApi::class.java).setUserConfig(key, value)
    }
}
