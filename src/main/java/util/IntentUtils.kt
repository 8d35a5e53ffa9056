package util

import android.content.Intent

/** Reads a typed extra from an intent; null when it is missing or of another type. */
object IntentUtils {
    fun <T> getExtra(intent: Intent, key: String, cls: Class<T>): T? {
        @Suppress("DEPRECATION")
        val value = intent.extras?.get(key)
        return if (cls.isInstance(value)) cls.cast(value) else null
    }
}
