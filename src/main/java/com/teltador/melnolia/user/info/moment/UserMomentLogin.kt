package com.teltador.melnolia.user.info.moment

import app.account.AccountManager
import com.teltador.melnolia.user.info.UserVM

/** True when no one is logged in, so the moment detail stays closed. */
fun UserVM.checkLogin(): Boolean = !AccountManager.isLoggedIn()
