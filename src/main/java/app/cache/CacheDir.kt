package app.cache

import com.teltador.baseutil.cache.CacheType

/** Describes one cache folder: where it lives, whether it is used and its name. */
interface CacheDir {
    fun cacheType(): CacheType
    fun isEnabled(): Boolean
    fun getName(): String
}
