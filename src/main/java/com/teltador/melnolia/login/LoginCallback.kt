package com.teltador.melnolia.login

/** The login layout's two actions: onSuccess = phone login, onFailure = WeChat login. */
interface LoginCallback {
    fun onSuccess()

    fun onFailure()
}
