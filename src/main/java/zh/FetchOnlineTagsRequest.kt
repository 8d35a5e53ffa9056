/*
 * Builds the Retrofit call that ApiRepository runs to fetch a list of UserOnlineTag from UserApi3.
 */
package zh

import com.teltador.melnolia.appbase.biz.user.pojo.UserOnlineTag
import com.teltador.network.respon.HttpResponse
import app.api2.UserApi3
import network.http.ApiRepository

class FetchOnlineTagsRequest(private val uids: List<Long>, private val imIds: List<String>) :
    ApiRepository<List<UserOnlineTag>>() {
    override fun createCall(): retrofit2.Call<HttpResponse<List<UserOnlineTag>>> {
        // Both id lists are passed unchanged to getConversationExtraInfo.
        return getService(UserApi3::class.java).getConversationExtraInfo(
            uids, imIds
        )
    }
}
