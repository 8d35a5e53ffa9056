/*
 * Reads and writes ImUserInfo records in an ObjectBox box, with a weak-reference cache keyed by IM
 * id in front of lookups. getOrCreateUserInfo checks the cache, then queries the box, and
 * otherwise builds a new unsaved record, caching whatever it returns. updateUserInfo merges a
 * UserInfo into that record, stamps server time and persists it with put. The async variants run
 * the same calls on the shared task executor. After destroy sets closed, most methods return early
 * with null, 0, a fresh record or no action.
 */
package app.db.objectbox

import app.result.ResultCallback
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.db.user.ImUserInfo
import io.objectbox.Box
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import app.time.ServerClock

/**
 * IM 用户信息DAO类
 * 提供对ImUserInfo实体的增删改查操作
 * @param dao 数据访问对象
 */
class ImUserInfoDao(private val dao: Box<ImUserInfo>) {

    /**
     * 内存缓存,缓存imId 和userinfo 映射关系。
     */
    private val cache = ConcurrentHashMap<String, WeakReference<ImUserInfo>>()

    @Volatile
    private var closed = false


    /**
     * 获取所有用户信息
     * @return 用户信息列表
     */
    val allUsers: List<ImUserInfo>
        get() {
            // Sorts by last update time in ascending order, so the oldest record comes first.
            // ClearDbTask relies on this order to delete the oldest records.
            val queryBuilder = this.dao.query()
            queryBuilder.sort { user1, user2 ->
                when {
                    // 按更新时间从小到大排序
                    user2.getLastUpdateTime() > user1.getLastUpdateTime() -> -1
                    user2.getLastUpdateTime() < user1.getLastUpdateTime() -> 1
                    else -> 0
                }
            }
            return queryBuilder.build().find()
        }

    /**
     * 异步查询用户信息接口
     */
    fun getUserInfoAsync(imId: String, callback: ResultCallback<ImUserInfo?>) {
        FMTaskExecutor.instance.submit({
            val userInfoByImId = getUserInfoByImId(imId)
            callback.onResult(userInfoByImId)
        })
    }

    /**
     * 根据IM ID查询用户信息
     *
     * @param imId 用户的IM ID
     * @return 对应的用户信息，如果未找到则返回null
     */
    fun getUserInfoByImId(imId: String): ImUserInfo? {
        if (closed) return null
        val startTime = System.currentTimeMillis()
        var info: ImUserInfo? = null

        // Cache entries are weak, so get() can return null once the record has been collected,
        // which falls through to a full query.
        val infoWeakReference = cache[imId]
        val cachedInfo = infoWeakReference?.get()
        if (cachedInfo != null) {
            info = cachedInfo
            val duration = System.currentTimeMillis() - startTime
            FMLog
                .debug(TAG, "getNotNullUserInfoByImId from cache=$info, duration=$duration")
        } else {
            val builder = this.dao.query()
            // The filter runs in memory over the records the query yields, and only the first
            // match is kept.
            builder.filter { imUserInfo -> imUserInfo.imId == imId }
            val allWorks = builder.build().find()
            if (allWorks.isNotEmpty()) {
                // A hit from the database is not written back to the cache here; only
                // getOrCreateUserInfo fills the cache.
                info = allWorks[0]
            }
            val duration = System.currentTimeMillis() - startTime
            FMLog.debug(TAG, "getDBImUserInfo $imId, duration=$duration")
        }

        return info
    }

    /**
     * 获取或创建用户信息
     *
     * @param imId 用户的IM ID
     * @return 查询到的或新创建的用户信息
     */
    fun getOrCreateUserInfo(imId: String): ImUserInfo {
        val startTime = System.currentTimeMillis()

        if (closed) {
            // After destroy, this returns an unsaved record so callers still get a non-null value.
            return ImUserInfo(imId)
        }
        val info: ImUserInfo

        val infoWeakReference = cache[imId]
        val cachedInfo = infoWeakReference?.get()
        if (cachedInfo != null) {
            info = cachedInfo
            val duration = System.currentTimeMillis() - startTime
            FMLog
                .debug(TAG, "getNotNullUserInfoByImId from cache=$info, duration=$duration")
        } else {
            val builder = this.dao.query()
            builder.filter { imUserInfo -> imUserInfo.imId == imId }
            val allWorks = builder.build().find()
            if (allWorks.isNotEmpty()) {
                info = allWorks[0]
            } else {

                // New records are not persisted here. They reach the box only through
                // insertOrUpdate, as updateUserInfo does.
                info = ImUserInfo(imId)
            }

            // Because the new record is cached, later lookups for the same imId return this same
            // instance while it stays reachable, so changes made by updateUserInfo are seen by
            // other holders.
            this.cache[imId] = WeakReference(info)

            val duration = System.currentTimeMillis() - startTime
            FMLog.debug(TAG, "getNotNullUserInfoByImId $imId, duration=$duration")
        }

        return info
    }

    /**
     * 插入或更新用户信息
     *
     * @param userInfo 要插入或更新的用户信息
     * @return 操作的ID，如果插入失败则返回-1
     */
    fun insertOrUpdate(userInfo: ImUserInfo): Long {
        if (closed) {
            return 0;
        }
        // Records without an imId are skipped and reported as 0, the same value as the closed
        // case. An exception from put gives -1.
        if (userInfo.imId.isEmpty()) {
            return 0
        }

        return try {
            this.dao.put(userInfo)
        } catch (e: Exception) {
            FMLog.error(
                TAG,

                "insertOrUpdate error: " + userInfo.imId,
                e
            )
            -1
        }
    }

    /**
     * 更新用户信息
     *
     * @param userInfo 包含更新信息的用户数据
     */
    fun updateUserInfo(userInfo: UserInfo) {
        if (closed) return

        val imAccId = userInfo.imAccId
        val info = getOrCreateUserInfo(imAccId)
        info.updateUserInfo(userInfo)
        // Server time, not device time, drives the oldest-first ordering used by allUsers.
        info.setLastUpdateTime(ServerClock.currentTimeMillis())
        insertOrUpdate(info)
    }

    fun updateUserInfoAsync(userInfo: UserInfo) {
        if (closed) {
            return
        }

        FMTaskExecutor.instance.submit({
            this.updateUserInfo(userInfo)
        })
    }

    fun deleteUser(info: ImUserInfo) {
        if (closed) return
        // Removes the record from the box only. A cached weak reference for the same imId stays
        // until it is collected or destroy clears the cache.
        dao.remove(info)
    }

    /**
     * 异步查询用户信息
     *
     * @param imId 用户的IM ID
     * @param callback 查询结果回调
     * @param onMainThread 为 true 时通过 runOnUiThread 回调结果
     */
    fun queryUserInfo(imId: String, callback: ResultCallback<ImUserInfo>, onMainThread: Boolean) {
        if (closed) return

        FMTaskExecutor.instance.submit({
            if (closed) return@submit

            val info = getOrCreateUserInfo(imId)
            // onMainThread delivers on the UI thread and rechecks closed there; otherwise the callback
            // runs on the executor thread.
            if (onMainThread) {
                FMTaskExecutor.instance.postToMain({
                    if (closed) return@postToMain
                    callback.onResult(info)
                })
            } else {
                callback.onResult(info)
            }
        })
    }

    /**
     * 销毁DAO，清理资源
     */
    fun destroy() {
        closed = true
        cache.clear()
    }

    companion object {
        private const val TAG = "ImUserInfoDao"
    }
}
