/*
 * Holds the signed-in account in memory and derives uid and token from it; with no account uid is
 * 0, so isLoggedIn is false.
 */
package app.account

import com.teltador.auth.AuthState

object AccountManager {
    // 用户登录信息
    var account: Account? = null

    var authState: AuthState = AuthState.NOT_LOGIN
        private set

    fun updateAuthState(authState: AuthState) {
        this.authState = authState
    }

    /**
     * The renamed getter avoids a JVM signature clash with getToken below.
     */
    @get:JvmName("tokenValue")
    val token: String?
        get() = account?.token

    @get:JvmName("uidValue")
    val uid: Long
        get() = account?.uid ?: 0L

    @JvmStatic fun getUid(): Long = uid

    @JvmStatic fun getToken(): String? = token

    fun isLoggedIn(): Boolean {
        return uid > 0
    }
}
