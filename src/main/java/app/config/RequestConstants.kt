/*
 * Builds the gateway URL on every access: trailing slashes are stripped from the HTTP base URL
 * before "/gm" is added, so one or several end slashes give the same result.
 */
package app.config

import com.teltador.network.HttpMaster

/** Where protobuf calls go: the api server's gateway url. */
class RequestConstants {
    companion object {
        @JvmStatic fun getBaseUrl(): String = HttpMaster.INSTANCE.baseUrl.trimEnd('/') + "/gm"
        val baseUrl: String @JvmName("baseUrlValue") get() = getBaseUrl()
    }

    object RequestDefaults {
        @JvmStatic fun getBaseUrl(): String = RequestConstants.getBaseUrl()
        @JvmStatic fun getDefaultUrl(): String = RequestConstants.getBaseUrl()
    }
}
