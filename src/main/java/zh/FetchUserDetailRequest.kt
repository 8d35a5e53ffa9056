/*
 * Builds the Retrofit call that ApiRepository runs to fetch a GetUserIntimacyResp from UserApi3.
 */
package zh

import com.teltador.melnolia.appbase.biz.user.pojo.GetUserIntimacyResp
import com.teltador.network.respon.HttpResponse
import app.api2.UserApi3
import network.http.ApiRepository

class FetchUserDetailRequest(
    private val uids: List<Long>, private val imIds: List<String>, private val scene: Int
) : ApiRepository<GetUserIntimacyResp>() {
    override fun createCall(): retrofit2.Call<HttpResponse<GetUserIntimacyResp>> {
        // uids, imIds and scene are passed unchanged to getUsersIntimacyList.
        return getService(UserApi3::class.java).getUsersIntimacyList(uids, imIds, scene)
    }
}
