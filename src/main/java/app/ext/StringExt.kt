package app.ext

import android.webkit.URLUtil

/** An http(s) URL that can be opened. */
fun String.isValidUrl(): Boolean = URLUtil.isHttpUrl(this) || URLUtil.isHttpsUrl(this)
