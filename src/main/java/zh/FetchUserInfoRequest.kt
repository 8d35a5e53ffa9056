/*
 * Builds the Retrofit call that ApiRepository runs to look up a list of UserInfo by IM account id.
 */
package zh

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.network.respon.HttpResponse
import app.api2.UserApi3
import network.http.ApiRepository
import retrofit2.Call

class FetchUserInfoRequest(private val imAccIds: List<String>) :
    ApiRepository<List<UserInfo>>() {
    override fun createCall(): Call<HttpResponse<List<UserInfo>>> {
        // The imAccIds list is sent as given to getUsersByImIds.
        return getService(UserApi3::class.java).getUsersByImIds(imAccIds)
    }
}
