/*
 * Lazily builds one shared Media3 CacheDataSource.Factory. It reads media through a disk cache in
 * media_cache under the app cache folder, and DefaultDataSource fetches any miss. The cache, its
 * LRU evictor and its database index are made on the first access to factory and kept in this
 * object after that.
 */
package com.teltador.melnolia.appbase.util

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.config4.AppEnvironment
import app.path.AppContextHolder
import app.cache.CacheFolders
import com.teltador.baseutil.log.FMLog
import java.io.File

@UnstableApi
object ExoPlayerUtil {

    // 核心单例：全局唯一的CacheDataSource.Factory
    val factory: CacheDataSource.Factory by lazy {
        // 1. 配置缓存大小阈值（1000MB），超过则自动淘汰旧缓存
        val maxCacheSize = 1000L * 1024 * 1024
        // 1000 * 1024 * 1024 = 1,048,576,000 bytes; past this size the least recently used cached
        // data is evicted.
        val evictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)

        // 2. 缓存数据库（存储缓存索引）
        val databaseProvider = StandaloneDatabaseProvider(AppEnvironment.applicationContext)

        // 3. 初始化SimpleCache
        val cacheDir = File(CacheFolders.getCacheDir(AppContextHolder.getContext()), "media_cache")
        FMLog.info("ExoPlayerUtil", "initExoPlayer ${cacheDir.absolutePath}")
        // SimpleCache locks its folder, and a second instance on the same directory fails, so it
        // must be created only once, here inside the lazy block.
        val cache = SimpleCache(cacheDir, evictor, databaseProvider)

        // 4. 构建上游数据源工厂（无缓存时从网络拉取）
        val upstreamFactory = DefaultDataSource.Factory(AppEnvironment.applicationContext)

        // 5. 组装CacheDataSource.Factory（带缓存的核心工厂）
        CacheDataSource.Factory()
            .setCache(cache) // 缓存实例
            .setUpstreamDataSourceFactory(upstreamFactory) // 网络数据源
    }
}
