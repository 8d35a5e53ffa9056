package app.config

import com.teltador.network.HttpMaster

/** Where protobuf calls go: the api server's gateway url. */
object RequestConstants {
    object RequestDefaults {
        @JvmStatic fun getBaseUrl(): String = HttpMaster.INSTANCE.baseUrl.trimEnd('/') + "/gm"
        @JvmStatic fun getDefaultUrl(): String = getBaseUrl()
    }
}
