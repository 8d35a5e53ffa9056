/*
 * Logs heap figures while the app is in the background, catching and logging any exception.
 */
package app.utils

import android.app.ActivityManager
import android.content.Context
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog

object MemoryUtils {
    private var firstLogPending = true
    fun logMemoryUsage() {
        try {
            if (AppEnvironment.isInBackground) {
                var memoryClass = 0
                // The memory class, in megabytes, is read only on the first logged call; later log
                // lines show m=0.
                if (firstLogPending) {
                    firstLogPending = false
                    val am = AppEnvironment.applicationContext
                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    //获取当前进程的可用内存
                    memoryClass = am.memoryClass
                }
                // Runtime figures are in bytes: max is the heap limit, total the heap currently
                // reserved, and free the unused part of total.
                val maxM: Long = Runtime.getRuntime().maxMemory()
                val totalM: Long = Runtime.getRuntime().totalMemory()
                val freeM: Long = Runtime.getRuntime().freeMemory()
                FMLog.info(
                    "MemoryUtils",
                    "memoryLog m=$memoryClass, max=$maxM, totalM=$totalM, freeM=$freeM"
                )
            }
        } catch (e: Exception) {
            FMLog.error("MemoryUtils", "memoryLog", e)
        }
    }
}
