/*
 * Reads query strings into an insertion-ordered map through android.net.Uri, and appends single
 * parameters.
 */
package app.uri

import android.net.Uri

/** Reads and adds query parameters of url strings. */
object UriQueryParser {
    fun parseQuery(url: String?): MutableMap<String, String> {
        val result = LinkedHashMap<String, String>()
        if (url.isNullOrEmpty()) return result
        val uri = Uri.parse(url)
        // Opaque urls such as mailto:x have no query that Uri can read, and getQueryParameterNames
        // would throw on them.
        if (uri.isOpaque) return result
        for (name in uri.queryParameterNames) {
            // For a repeated name only its first value is kept; a name with no value maps to an
            // empty string.
            result[name] = uri.getQueryParameter(name) ?: ""
        }
        return result
    }

    fun parse(url: String?): Map<String, String> = parseQuery(url)

    fun getParam(url: String?, key: String): String? = parseQuery(url)[key]

    fun getIntParam(url: String?, key: String): Int? = getParam(url, key)?.toIntOrNull()

    fun appendParam(url: String, key: String, value: String): String {
        // An existing key is not replaced: appending page=2 to ?page=1 gives ?page=1&page=2.
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString()
    }
}
