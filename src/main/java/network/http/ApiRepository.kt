/*
 * Base for repositories that get API services from HttpMaster and build no call of their own,
 * since createCall returns null.
 */
package network.http

import app.protocol.BaseRepository
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpResponse
import retrofit2.Call

@Suppress("UNCHECKED_CAST")
abstract class ApiRepository<T> : BaseRepository<T>() {

    companion object {
        /**
         * Keyed by class name and held in the companion, so all subclasses share one instance per
         * service interface.
         */
        private val serviceCache = HashMap<String, Any?>()
    }

    @Synchronized
    open fun <K> getService(serviceClass: Class<K>): K {
        return synchronized(serviceCache) {
            serviceCache[serviceClass.name]?.let {
                it as K
            }
                ?: HttpMaster.INSTANCE.createApi(serviceClass).also {
                    serviceCache[serviceClass.name] = it
                }
        }
    }

    override fun createCall(): Call<HttpResponse<T>>? {
        return null
    }

}
