/*
 * Points per-session files at a folder under the app cache, named by the session id.
 */
package app.session

import android.content.Context
import app.config4.AppEnvironment
import java.io.File

/** The current session's folder name for per-user files. */
object ChatSession {
    val instance: ChatSession get() = this

    /**
     * Never reassigned in this object, so the folder is always chat/common.
     */
    private var id: String = "common"

    fun getId(): String = id

    val dir: File get() = getCacheDir()

    /**
     * Creates the folder on each call; the mkdirs result is not checked.
     */
    fun getCacheDir(): File = File(AppEnvironment.applicationContext.cacheDir, "chat/$id").also { it.mkdirs() }

    fun app(): Context = AppEnvironment.applicationContext
}
