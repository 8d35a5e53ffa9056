/*
 * Computes lower-case MD5 hex digests; md5, encode and digest are aliases of hash.
 */
package app.common

import java.security.MessageDigest

/** Lower-case hex MD5 of a string's UTF-8 bytes; "" for null. */
object Md5 {
    @JvmStatic
    fun hash(text: String?): String {
        if (text == null) return ""
        val bytes = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        // Each byte becomes two hex digits, with negative bytes shown as their unsigned value (-1
        // gives ff), so a digest is always 32 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic fun md5(text: String?): String = hash(text)
    @JvmStatic fun encode(text: String?): String = hash(text)
    @JvmStatic fun digest(text: String?): String = hash(text)
}
