/*
 * Stores values as Gson JSON strings in CommonDBCache, keyed by resource id.
 */
package re

import com.google.gson.Gson
import com.teltador.baseutil.db.CommonDBCache

/** Objects kept as JSON under a string-resource key in CommonDBCache. */
object CacheStore {
    private val gson = Gson()

    @JvmStatic
    fun <T> get(resId: Int, clazz: Class<T>): T? {
        val json = CommonDBCache.getString(resId, "")
        // A missing entry, read with the empty default, gives null.
        if (json.isEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun put(resId: Int, value: Any) = CommonDBCache.put(resId, gson.toJson(value))

    @JvmStatic
    fun remove(resId: Int) = CommonDBCache.put(resId, null as String?)
}
