/*
 * Adds an image resize query to URLs and classifies MIME types by substring.
 */
package app.utils

object ImageUrlUtil {
    fun toImageUrl400(url: String?): String {
        // The parameter is joined with "?" or "&" depending on whether a query already exists.
        // "a.jpg" becomes "a.jpg?x-oss-process=image/resize,w_400", "a.jpg?v=1" gets
        // "&x-oss-process=…", and null gives an empty string.
        return if (url == null) {
            return ""
        } else if (url.contains("?")) {
            "$url&x-oss-process=image/resize,w_400"
        } else {
            "$url?x-oss-process=image/resize,w_400"
        }
    }

    fun toImageUrl200(url: String?): String {
        return if (url == null) {
            return ""
        } else if (url.contains("?")) {
            // A URL ending in "?" gets the parameter with no separator, so "a.jpg?" becomes
            // "a.jpg?x-oss-process=image/resize,w_200".
            if (url.endsWith("?")) {
                "${url}x-oss-process=image/resize,w_200"
            } else {
                "$url&x-oss-process=image/resize,w_200"
            }
        } else {
            "$url?x-oss-process=image/resize,w_200"
        }
    }

    fun isImageMimeType(mimeType: String): Boolean {
        // Matching is a case-insensitive substring search, so "image/JPEG" and "image/webp" both
        // match.
        val lowerType = mimeType.lowercase()
        return lowerType.contains("jpg")
                || lowerType.contains("jpeg")
                || lowerType.contains("png")
                || lowerType.contains("bmp")
                || lowerType.contains("gif")
                || lowerType.contains("webp")
                || lowerType.contains("heif")
    }

    fun isVideoMimeType(mimeType: String): Boolean {
        val lowerType = mimeType.lowercase()
        return lowerType.contains("3gp")
                || lowerType.contains("mp4")
    }

}
