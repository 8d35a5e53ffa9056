package app.path

import app.cache.CacheFolders
import app.session.ChatSession
import java.io.File

/** Where the app's runtime log is written. */
object PathManager {
    /** The newest runtime log file, or null when none was written yet. */
    fun getLogPath(): String? {
        val dir = CacheFolders.getFolder(ChatSession.getId())?.let { File(it, "runtime") } ?: return null
        return dir.listFiles()?.filter { it.isFile && it.length() > 0 }?.maxByOrNull { it.lastModified() }?.absolutePath
    }
}
