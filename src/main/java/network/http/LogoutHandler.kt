package network.http

/**
 * Told when the server answers 401, so the app can log the user out.
 */
fun interface LogoutHandler {
    fun onLogout()
}
