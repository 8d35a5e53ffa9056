package app.result

import com.teltador.network.respon.HttpErrorRsp

/** One answer: the data, and the server's error when the call failed. */
interface ResultCallback<T> {
    fun onResult(data: T, rsp: HttpErrorRsp? = null)
}

/** An answer with a success flag, the data and the server's error; implement either hook. */
interface ResultCallback2<A, B> {
    fun onResult(status: A, data: B?, rsp: HttpErrorRsp?) = onUserConfigResult(status, data, rsp)
    fun onUserConfigResult(status: A, data: B?, rsp: HttpErrorRsp?) {}
}
