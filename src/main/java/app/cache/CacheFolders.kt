package app.cache

import app.config4.AppEnvironment
import com.teltador.baseutil.cache.CacheType
import java.io.File

/** Resolves the app's cache folders, creating them on first use. */
object CacheFolders {
    val instance: CacheFolders get() = this

    private val context get() = AppEnvironment.applicationContext

    @JvmStatic
    fun getCacheDir(dir: CacheDir): File? {
        if (!dir.isEnabled()) return null
        val base = dir.cacheType().cacheDir(context) ?: context.filesDir
        return File(base, dir.getName()).also { it.mkdirs() }
    }

    @JvmStatic
    fun getFolder(name: String): File? {
        val base = CacheType.SDAndroidFiles.cacheDir(context) ?: context.filesDir
        return File(base, name).also { it.mkdirs() }
    }
}
