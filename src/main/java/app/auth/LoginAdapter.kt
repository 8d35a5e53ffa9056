package app.auth

import android.content.Context
import app.wechat.AuthResultEvent

/** A third-party login: starts the request and turns the answer into one LoginListener callback. */
abstract class LoginAdapter {
    abstract fun doLogin(context: Context, listener: LoginListener)

    abstract fun onLoginResponse(resp: AuthResultEvent)
}
