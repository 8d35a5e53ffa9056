/*
 * Fetches the gift panel's ChatSendRecord for one scene, passing the scene type, the target user
 * id and the target IM id as query parameters.
 */
package app.giftrequest

import app.giftdata.ChatSendRecord
import com.teltador.network.respon.HttpResponse
import network.http.ApiRepository
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class GiftListRequest(private val type: Int, private val targetId: Long, private val toImId: String) : ApiRepository<ChatSendRecord>() {
    override fun createCall(): Call<HttpResponse<ChatSendRecord>> =
        getService(GiftApi::class.java).getGiftList(type, targetId, toImId)

    interface GiftApi {
        // The constructor's targetId is sent under the query name targetUid.
        @GET("/api/gift/getGiftList")
        fun getGiftList(@Query("type") type: Int, @Query("targetUid") targetUid: Long, @Query("toImId") toImId: String): Call<HttpResponse<ChatSendRecord>>
    }
}
