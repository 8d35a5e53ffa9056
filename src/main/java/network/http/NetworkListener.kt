package network.http

/**
 * The app's listener for HttpMaster, set in HttpConfigure.
 */
fun interface NetworkListener : LogoutHandler
