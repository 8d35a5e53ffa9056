package app.path

import app.cache.CacheFolders
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's runtime log file (xlog names its files <prefix>_<yyyyMMdd>.xlog). */
object RtLogPath {
    fun getPath(): String? {
        val dir = File(CacheFolders.getLogRoot(AppContextHolder.getContext()), "runtime")
        return File(dir, "jb_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + ".xlog").absolutePath
    }
}
