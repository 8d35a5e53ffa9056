package app.im

import app.api2.MessageApi
import com.teltador.network.respon.HttpResponse
import network.http.ApiRepository
import retrofit2.Call

/** Pokes the sender of a message (by its server id) so they know it was seen. */
class TouchRemoteRequest(private val serverId: Long, private val imId: String) : ApiRepository<Any>() {
    override fun createCall(): Call<HttpResponse<Any>> =
        getService(MessageApi::class.java).pokeUser(serverId, imId)
}
