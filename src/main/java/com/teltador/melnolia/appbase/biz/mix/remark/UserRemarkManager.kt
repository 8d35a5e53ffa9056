/*
 * Keeps an in-memory map from user id to remark name, filled first from a file cache and then from
 * the network. Every change is saved to that file and posted on EventBus as a CacheUserRemarkBean.
 * loadRemarkCache replaces the map with the cached contents, then, inside the read callback,
 * starts a network fetch whose results are merged through updateRemarkCache.
 */
package com.teltador.melnolia.appbase.biz.mix.remark

import app.collections.MapUtils
import app.path.RoutePathBuilder
import com.teltador.baseutil.cache.FileCacheManager
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.CacheUserRemarkBean
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 用户备注
 */
object UserRemarkManager {

    /**
     * Keyed by user id; getRemark returns the caller's default for any id without an entry.
     */
    private var remarkMap = mutableMapOf<Long, String>()

    /**
     * 通过用户id获取用户备注
     */
    @Synchronized
    fun getRemark(id: Long, default: String): String {
        return MapUtils.getOrDefaultValue(remarkMap, id, default)
    }

    /**
     * APP内存活期， 本地
     */
    fun loadRemarkCache() {
        FMLog.instance.debug("UserRemarkManager", "init")
        FileCacheManager.instance.readFromFile(
            RoutePathBuilder.buildPath("/account/user_remark_list"),
            CacheUserRemarkBean::class.java
        ) {
            FMLog.instance.debug("UserRemarkManager", "getUserRemarkFromNet init, $it")
            // A null cache result skips the map replacement, but the network fetch below still
            // runs.
            it?.run {
                // Inside run this remarkMap is the cached bean's field, so the manager's map must
                // be qualified explicitly.
                remarkMap?.let {
                    this@UserRemarkManager.remarkMap.clear()
                    this@UserRemarkManager.remarkMap.putAll(it)
                    EventBus.getDefault().post(CacheUserRemarkBean(it))
                }
            }
            // The fetch starts only after the file read returns, so network entries overwrite
            // cached ones.
            getUserRemarkFromNet()
        }
    }

    /**
     * 更新用户备注
     */
    @Synchronized
    fun updateUserRemark(userId: Long, remark: String) {
        // An empty remark deletes the entry, so getRemark falls back to the default again.
        if (remark.isEmpty()) {
            remarkMap.remove(userId)
        } else {
            remarkMap.put(userId, remark)
        }
        // The copy gives the async save and the event a snapshot that later writes to the live map
        // cannot change.
        val remarkMap = this.remarkMap.toMutableMap()
        FMLog.instance.debug("UserRemarkManager", "updateUserRemark $remarkMap")
        FileCacheManager.instance.saveAsync(
            CacheUserRemarkBean(remarkMap),
            RoutePathBuilder.buildPath("/account/user_remark_list")
        )
        EventBus.getDefault().post(CacheUserRemarkBean(remarkMap))
    }

    @Synchronized
    fun updateRemarkCache(remarkList: List<UserRemarkResp>) {
        // An empty list returns early, with no save and no event.
        if (remarkList.isEmpty()) return

        // Listed ids overwrite and others are kept, e.g. {1:"A"} merged with [(1,"B"),(2,"C")]
        // gives {1:"B",2:"C"}.
        val remarkMap = this.remarkMap.toMutableMap()
        remarkList.forEach {
            remarkMap[it.userId] = it.remarkName
        }
        FMLog.instance.debug("UserRemarkManager", "updateUserRemarkCache $remarkMap")
        this.remarkMap.clear()
        this.remarkMap.putAll(remarkMap)
        FileCacheManager.instance.saveAsync(
            CacheUserRemarkBean(remarkMap),
            RoutePathBuilder.buildPath("/account/user_remark_list")
        )
        EventBus.getDefault().post(CacheUserRemarkBean(remarkMap))
    }

    private fun getUserRemarkFromNet() {
        // Each call creates a new IO scope; a non-success result is dropped without retry.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val resp = UserRepositories().getUserRemarkList()
            if (resp is ApiResult.ApiSuccess) {
                val remarkList = resp.data.data
                remarkList?.let {
                    updateRemarkCache(it)
                }
            }
        }
    }

}
