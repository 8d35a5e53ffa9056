/*
 * Derives a cache path for a voice clip's AMR file from its URL, and keeps one saved path and
 * duration pair in CommonDBCache.
 */
package app.misc

import app.common.Md5
import app.path.AppContextHolder
import app.cache.CacheFolders
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.appbase.R
import java.io.File

/**
 * 诚心音
 * amr 为诚心音原始文件
 */
object SincereVoiceCache {

    fun getAmrFilePath(url: String?): String? {
        url ?: return null
        // Hashing the URL gives a stable file name, so the same URL always maps to the same path
        // whether or not the file exists yet.
        val fileName = Md5.hash(url) + ".amr"
        val cacheFolder = CacheFolders.getCacheFolder(AppContextHolder.getContext())
        val cacheFile = File(cacheFolder, fileName)
        return cacheFile.absolutePath
    }

    /**
     * Each call overwrites the single stored pair.
     */
    fun saveCache(path: String, dur: Long) {
        CommonDBCache.put(R.string.db_user_sincere_cache_path, path)
        CommonDBCache.put(R.string.db_user_sincere_cache_duration, dur)
    }

    fun getCacheDuration(): Long {
        return CommonDBCache.getLong(R.string.db_user_sincere_cache_duration, 0)
    }


    fun getCachePath(): String {
        return CommonDBCache.getString(R.string.db_user_sincere_cache_path, "")
    }
}
