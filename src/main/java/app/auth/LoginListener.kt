package app.auth

/** Outcome of a third-party login (WeChat): the auth code, a cancel or a failure message. */
interface LoginListener {
    fun onSuccess(code: String)

    fun onCancel()

    fun onFail(msg: String?)
}
