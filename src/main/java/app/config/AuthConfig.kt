package app.config

/** Which verification entries the auth centre offers; the second id check has no provider here. */
object AuthConfig {
    fun isIdAuth2Visible(): Boolean = false
}
