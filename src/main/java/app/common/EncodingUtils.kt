package app.common

import java.net.URLEncoder

/** URL encoding helpers for header and form values. */
object EncodingUtils {
    @JvmStatic fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    /** True when the text holds no %-escape, so decoding would leave it as it is. */
    @JvmStatic fun isDecoded(text: String): Boolean = !text.contains('%')
}
