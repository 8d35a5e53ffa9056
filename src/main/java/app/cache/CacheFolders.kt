/*
 * Maps cache descriptors and fixed names to folders under the app's internal or external storage,
 * and most methods create the folder with mkdirs before returning it. The mkdirs result is not
 * checked, so a returned folder may still not exist.
 */
package app.cache

import android.content.Context
import app.config4.AppEnvironment
import com.teltador.baseutil.cache.CacheType
import java.io.File

/** Resolves the app's cache folders, creating them on first use. */
object CacheFolders {
    val instance: CacheFolders get() = this

    /**
     * Read on every call, so AppEnvironment.applicationContext must be set before any method that
     * uses it runs.
     */
    private val context get() = AppEnvironment.applicationContext

    @JvmStatic
    fun getCacheDir(dir: CacheDir): File? {
        // A disabled descriptor yields null and creates nothing. When its cache type gives no
        // folder, the internal filesDir is used instead.
        if (!dir.isEnabled()) return null
        val base = dir.cacheType().cacheDir(context) ?: context.filesDir
        return File(base, dir.getName()).also { it.mkdirs() }
    }

    @JvmStatic
    fun getFolder(name: String): File? {
        val base = CacheType.SDAndroidFiles.cacheDir(context) ?: context.filesDir
        return File(base, name).also { it.mkdirs() }
    }

    @JvmStatic
    fun getDir(dir: CacheDir): File? = getCacheDir(dir)

    @JvmStatic
    fun getCacheDir(ctx: Context): File = ctx.cacheDir

    fun cacheFile(ctx: Context, name: String): File? = File(ctx.cacheDir, name)

    fun cacheFile(dir: File, name: String): File? = File(dir.also { it.mkdirs() }, name)

    @JvmStatic
    fun getCacheFolder(ctx: Context): File = ctx.cacheDir

    @JvmStatic
    fun cacheFolder(ctx: Context): File? = ctx.cacheDir

    @JvmStatic
    fun cacheFolderFor(ctx: Context): File? = File(ctx.cacheDir, "gift").also { it.mkdirs() }

    /**
     * Falls back to the internal filesDir when external storage is not available.
     */
    @JvmStatic
    fun getStorageRoot(ctx: Context): File? = (ctx.getExternalFilesDir(null) ?: ctx.filesDir)

    @JvmStatic
    fun getDatabaseDir(ctx: Context): File = File(ctx.filesDir, "db").also { it.mkdirs() }

    @JvmStatic
    fun getLogRoot(ctx: Context): File = File(ctx.filesDir, "log").also { it.mkdirs() }

    fun logFolder(root: File): File? = File(root, "log").also { it.mkdirs() }

    @JvmStatic
    fun getFile(ctx: Context, name: String): File = File(ctx.cacheDir, name)
}
