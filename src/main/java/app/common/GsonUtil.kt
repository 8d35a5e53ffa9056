/*
 * Wraps one shared Gson instance to turn objects into JSON and JSON text back into single objects
 * or lists, catching failures so callers get null or an empty list instead.
 */
package app.common

import app.config4.AppEnvironment
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.teltador.baseutil.log.FMLog

object GsonUtil {
    private var gson = Gson()

    /**
     * Returns null on failure, except that the exception is rethrown when
     * AppEnvironment.isInBackground is true.
     */
    fun toJson(obj: Any): String? {
        var str: String? = null
        try {
            str = gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            if (AppEnvironment.isInBackground) {
                throw e
            }
        }
        return str
    }

    fun <T> fromJsonList(json: String?, cls: Class<T>?): List<T> {
        val arr = arrayListOf<T>()
        if (json.isNullOrBlank()) {
            return arr
        }
        try {
            val element = JsonParser().parse(json)
            // Anything but a JSON array, such as a single object, yields an empty list; an element
            // failing midway keeps the ones already added.
            if (element.isJsonArray) {
                element.asJsonArray.forEach {
                    arr.add(gson.fromJson(it, cls))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arr
    }

    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        var obj: T? = null
        json?.let {
            try {
                obj = gson.fromJson(json, cls)
            } catch (e: Exception) {
                FMLog.error("GsonUtil", e)
            }
        }
        return obj
    }
}
