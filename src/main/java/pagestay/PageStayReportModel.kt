/*
 * Keeps one measurement at a time in three fields. A new resume replaces the running measurement,
 * and pause sends it once through HttpMaster, ignoring the result.
 */
package pagestay

import app.api2.CommonApi
import app.http.HttpCallback
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import com.teltador.network.respon.HttpResponse
import network.http.ApiRepository
import retrofit2.Call

/** Reports how long a page (1 profile, 2 moment, 3 photos) showed a user: resume starts the clock, pause sends the seconds. */
class PageStayReportModel {
    private var uid = 0L
    private var page = 0
    private var startTime = 0L

    fun resume(uid: Long, page: Int) {
        this.uid = uid
        this.page = page
        startTime = System.currentTimeMillis()
    }

    fun pause(page: Int) {
        // Nothing is sent without a started clock or a positive uid, or when the paused page
        // differs from the resumed one.
        if (startTime == 0L || uid <= 0L || page != this.page) return
        // The duration is in whole seconds, rounded down: 2,750 ms gives 2.
        val seconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        // Clearing startTime means a second pause without a resume sends nothing.
        startTime = 0L
        HttpMaster.INSTANCE.request(PageStayRequest(uid, page, seconds), object : HttpCallback<Any> {
            override fun onSuccess(from: DataFrom, data: Any?) {}
            override fun onFailure(from: DataFrom, rsp: HttpErrorRsp) {}
        })
    }

    private class PageStayRequest(val uid: Long, val page: Int, val duration: Int) : ApiRepository<Any>() {
        override fun createCall(): Call<HttpResponse<Any>> =
            getService(CommonApi::class.java).reportPageStayTime(uid, page, duration)
    }
}
