package app.net.http

import app.common.DevConfig
import app.url.UrlConstant

/** The api host picked by the dev domain setting (1 backup host, 2 host with port, else the main host). */
object DomainProvider {
    @JvmField val instance: DomainProvider = this

    fun getDomain(): String = when (DevConfig.readDomainType()) {
        1 -> UrlConstant.backupApiHost
        2 -> UrlConstant.apiHostWithPort
        else -> UrlConstant.apiHost
    }
}
