/*
 * Picks the directory for cached files from one of four app-specific locations on the Android
 * Context. Each constant returns null unless external storage reports MEDIA_MOUNTED, and this
 * holds even for DataCache and DataFiles, which return internal directories.
 */
package com.teltador.baseutil.cache

import android.content.Context
import android.os.Environment

import java.io.File

enum class CacheType {
    SDAndroidCache {
        override fun cacheDir(context: Context): File? {
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                // The Context may also return null here, so callers must handle null even when
                // storage is mounted.
                context.externalCacheDir
            else null
        }
    },
    SDAndroidFiles {
        override fun cacheDir(context: Context): File? {
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                    context.getExternalFilesDir(null)
                else null
        }
    },
    DataCache {
        override fun cacheDir(context: Context): File? {
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                context.cacheDir
            else null
        }
    },
    DataFiles {
        override fun cacheDir(context: Context): File? {
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                context.filesDir
            else null
        }
    };

    /**
     * Callers get a nullable result and must handle a missing directory.
     */
    abstract fun cacheDir(context: Context): File?
}
