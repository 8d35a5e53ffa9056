package cache

import app.common.GsonUtil
import com.teltador.baseutil.db.CommonDBCache

/** JSON objects kept in the common key-value cache under a string-resource key. */
object DataCacheHelper {

    @JvmStatic
    fun <T> getData(resId: Int, clazz: Class<T>): T? {
        val json = CommonDBCache.getString(resId)
        if (json.isNullOrEmpty()) return null
        return runCatching { GsonUtil.fromJson(json, clazz) }.getOrNull()
    }
}
