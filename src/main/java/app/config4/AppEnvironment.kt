/*
 * Holds process-wide state that init sets once: the application context, the package and process
 * names, and launch statistics kept in CommonDBCache. init must run before applicationContext or
 * packageName are read, because both are lateinit and throw until they are assigned. isMainProcess
 * becomes true only when the process name equals the package name.
 */
package app.config4

import android.content.Context
import android.os.Process
import app.utils.BuildConfigUtil
import com.teltador.baseutil.R
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.time.TimeUtils
import java.io.BufferedReader
import java.io.FileReader

object AppEnvironment { // 声明应用环境管理类

    @JvmField val instance: AppEnvironment = this

    lateinit var applicationContext: Context // 保存应用上下文的全局变量
    lateinit var packageName: String // 保存当前应用的包名

    /**
     * After init this holds the count stored before this launch, so it is 0 on the very first
     * launch.
     */
    private var launchCount: Int = 1 // 记录历史启动次数的变量

    private var firstLaunchTime: Long = 0L // 记录首次启动时间的变量

    var appKey: String = "" // 声明应用 Key 的静态字段
    var channelId: String = "" // 声明渠道 ID 的静态字段
    var processName: String? = null // 声明当前进程名称的可空字段
        private set // 禁止外部修改进程名称

    var isMainProcess: Boolean = false // 标记当前是否是主进程
        private set // 禁止外部修改主进程标记

    var isInBackground: Boolean = false // 标记当前是否位于后台的状态

    private var showSplash: Boolean = true // 标记启动页是否需要展示

    private fun readProcessName(): String? { // 通过 /proc/<pid>/cmdline 读取当前进程名称
        return try { // 尝试读取进程信息，捕获获取失败
            // The cmdline file ends in NUL bytes, which the trim predicate removes because NUL
            // sorts below a space.
            FileReader("/proc/${Process.myPid()}/cmdline").use { reader -> // 打开进程 cmdline 文件并自动关闭
                BufferedReader(reader)
                    .readLine() // 读取首行文本，即当前进程名
                    ?.trim { it <= ' ' } // 去除首尾空字符
            }
        } catch (e: Throwable) { // 捕获运行时异常并打印堆栈
            e.printStackTrace()
            null
        }
    }

    fun init(ctx: Context) { // 初始化应用环境的方法
        applicationContext = ctx // 更新全局应用上下文
        packageName = ctx.packageName // 读取并记录当前应用包名
        // Falls back to the platform API when the file read fails and returns null.
        processName = readProcessName() ?: android.app.Application.getProcessName() // 读取当前进程名称
        if (packageName == processName) { // 判断包名与进程名称是否一致
            // 如果一致则说明当前就是主进程。
            isMainProcess = true // 标记当前是主进程
        }

        launchCount = CommonDBCache.getInt(R.string.db_launch_count, 0) // 读取历史启动次数
        // Example: a stored 4 leaves launchCount at 4 and writes 5.
        CommonDBCache.put(R.string.db_launch_count, launchCount + 1) // 累加本次启动并更新数据库中的启动次数

        firstLaunchTime = CommonDBCache.getLong(R.string.db_first_launch_time, 0) // 读取首次启动时间记录
        // The time is written only once, so later launches keep the original value.
        if (firstLaunchTime == 0L) { // 如果首次启动时间尚未存在
            firstLaunchTime = System.currentTimeMillis() // 使用当前时间作为首次启动时间
            CommonDBCache.put(R.string.db_first_launch_time, firstLaunchTime) // 将首次启动时间持久化
        }
    }

    fun isFirstLaunchSameDay(): Boolean {
        // If init has not run, firstLaunchTime is 0 and the comparison uses the epoch.
        return TimeUtils.isSameDay(firstLaunchTime, System.currentTimeMillis()) // 判断首次启动时间和当前启动时间是否在同一天
    }

    fun isDebug(): Boolean = BuildConfigUtil.isDebugBuild()

    /**
     * Renamed for Java so the getter does not clash with the isDebug() function.
     */
    @get:JvmName("isDebugValue")
    val isDebug: Boolean get() = isDebug()

    /** Whether a verified user may verify again (debug builds only). */
    fun allowIdReAuth(): Boolean = isDebug()

    fun allowAvatarReAuth(): Boolean = isDebug()

    fun hideSplash() {
        showSplash = false // 关闭启动页展示标志
    }
}
