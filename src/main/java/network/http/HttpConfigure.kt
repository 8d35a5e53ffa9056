/*
 * Holds HTTP client settings: a base URL, three timeouts defaulting to 15, certificate and
 * hostname lists, and a listener.
 */
package network.http

data class HttpConfigure(
    val url: String,
    val connectTimeout: Int = 15,
    val writeTimeout: Int = 15,
    val readTimeout: Int = 15,
    val assertCertArray: Array<String> = arrayOf(),
    val hostnameVerifierArray: Array<String> = arrayOf(),
    val networkListener: NetworkListener
)
