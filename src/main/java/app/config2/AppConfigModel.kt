/*
 * Keeps the app configuration. It starts from a default object and replaces it with the copy
 * stored under "/common/app_configure" when one is read, then fetches a fresh one over HTTP with
 * AppConfigFetcher. Until a network success arrives, getAppConfigure starts a fetch and returns
 * the stored or default copy; after that it returns the network result. The requesting flag,
 * cleared by AppConfigCallback, blocks overlapping fetches unless force is set, and each non-null
 * result is saved back to the same file.
 */
package app.config2

import app.http.HttpCallback
import com.teltador.baseutil.cache.FileCacheManager
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.config.AppConfigureData
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp

object AppConfigModel {

    //是否正在请求中
    private var requesting = false
    /**
     * Set only by a network success; a success with null data leaves it null, so getAppConfigure
     * keeps fetching.
     */
    private var cachedAppConfig: AppConfigureData? = null

    private var appConfig: AppConfigureData = AppConfigureData()

    init {
        FileCacheManager.readFromFile("/common/app_configure", AppConfigureData::class.java) {
            if (it != null) {
                appConfig = it
                FMLog.debug("ServerAppConfigModel", "getAppConfigure from cache=$it")
            }
        }
    }

    fun getAppConfigure(): AppConfigureData {
        return if (cachedAppConfig != null) {
            cachedAppConfig!!
        } else {
            requestAppConfigure()
            appConfig
        }
    }

    fun requestAppConfigure(
        force: Boolean = false,
        callback: ((appConfigureRsp: AppConfigureData?) -> Unit)? = null,
    ) {
        if (requesting && !force) {
            return
        }
        requesting = true

        val request = AppConfigFetcher()
        HttpMaster.INSTANCE.request(request, AppConfigCallback(callback))
    }

    class AppConfigCallback(private val callback: ((appConfigureRsp: AppConfigureData?) -> Unit)?) :
        HttpCallback<AppConfigureData?> {
        override fun onSuccess(from: DataFrom?, data: AppConfigureData?) {
            FMLog.info(
                "ServerAppConfigModel",
                "getAppConfigure onSuccess rsp=$data"
            )
            // The callback runs before requesting is cleared, so a non-forced requestAppConfigure
            // made from inside it returns without fetching.
            callback?.invoke(data)
            AppConfigModel.requesting = false

            AppConfigModel.cachedAppConfig = data

            if (data != null) {
                FileCacheManager.saveAsync(data, "/common/app_configure")
            }
        }

        override fun onFailure(from: DataFrom?, rsp: HttpErrorRsp?) {
            FMLog.error(
                "ServerAppConfigModel",
                "getAppConfigure onFail code=$rsp"
            )
            AppConfigModel.requesting = false
            callback?.invoke(null)
        }
    }
}
