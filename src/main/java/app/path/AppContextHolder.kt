package app.path

import android.content.Context
import app.config4.AppEnvironment
import java.io.File

/** The application context, as the app's files ask for it. */
object AppContextHolder {
    @JvmField val instance: AppContextHolder = this

    @get:JvmName("appContextValue")
    val appContext: Context get() = AppEnvironment.applicationContext

    @JvmStatic fun getContext(): Context = AppEnvironment.applicationContext
    @JvmStatic fun getAppContext(): Context = getContext()
    @JvmStatic fun appContext(): Context = getContext()
    @JvmStatic fun current(): Context = getContext()
    @JvmStatic fun getCacheDir(): File = getContext().cacheDir
    fun cacheDir(): File = getContext().cacheDir
    fun rootPath(): File = getContext().filesDir
}
