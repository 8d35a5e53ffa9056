/*
 * Builds the Retrofit call that sends the given user ids to MessageApi.checkStranger, whose
 * response carries a list of IsStrangerItem.
 */
package app.message

import app.api2.MessageApi
import com.teltador.melnolia.appbase.repositories.message.pojo.IsStrangerItem
import com.teltador.network.respon.HttpResponse
import network.http.ApiRepository
import retrofit2.Call

class StrangerListRequest(private val uids: List<Long>) : ApiRepository<List<IsStrangerItem>>() {
    override fun createCall(): Call<HttpResponse<List<IsStrangerItem>>> {
        return getService(MessageApi::class.java)
            .checkStranger(uids)
    }
}
