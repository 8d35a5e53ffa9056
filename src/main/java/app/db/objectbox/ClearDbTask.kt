/*
 * Trims stored IM user records down to a fixed limit on a background task, deleting the oldest
 * first. startClear does nothing unless the user is logged in. It then reads all users, ordered by
 * last update time with the oldest first, and removes entries until only the newest maxSize
 * remain. onDestroy sets a flag that the running loop checks before each deletion, so the loop can
 * stop partway through.
 */
package app.db.objectbox

import app.account.AccountManager
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor

/**
 * 清理 db 中超出上限的旧 IM 用户信息。
 */
class ClearDbTask {

    @Volatile
    private var destroyed = false

    fun onDestroy() {
        this.destroyed = true
        FMLog.debug("DBDataClearTask", "onDestroy")
    }

    fun startClear() {
        val startClearTime = System.currentTimeMillis()
        FMLog.debug(
            "DBDataClearTask",
            "startClear login=" + AccountManager.isLoggedIn()
        )
        if (!AccountManager.isLoggedIn()) return
        FMTaskExecutor.instance.submit({
            val sessionDAO = ObjectBoxHelper.getUserInfoDao()
            if (sessionDAO != null) {
                val allSession = sessionDAO.allUsers
                if (allSession != null) {
                    val size = allSession.size
                    FMLog.info("DBDataClearTask", "startClear size=$size")
                    // At or below the limit, nothing is deleted.
                    if (size <= maxSize) return@submit
                    for ((i, sessionData) in allSession.withIndex()) {
                        if (destroyed) {
                            FMLog.debug("DBDataClearTask", "startClear destroy")
                            return@submit
                        }
                        // Stops once size - maxSize records have been removed. For example, 1200
                        // users means indices 0 to 199 are deleted and the loop breaks at i = 200,
                        // logging remain = 1000.
                        if ((size - maxSize) <= i) {
                            val clearDuration = System.currentTimeMillis() - startClearTime
                            FMLog.debug(
                                "DBDataClearTask", "startClear duration=$clearDuration"
                                        + ", remain=" + (size - i)
                            )
                            break;
                        }

                        val sessionDao = ObjectBoxHelper.getUserInfoDao()
                        sessionDao?.deleteUser(sessionData)
                    }
                }
            }
        })
    }

    companion object {
        private const val maxSize = 1000
    }

}
