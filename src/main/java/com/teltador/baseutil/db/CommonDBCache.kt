/*
 * Wraps one private SharedPreferences file with typed put and get overloads, keyed by string or by
 * string-resource id. Resource ids are turned into their text and forwarded to the string
 * overloads. String writes also stamp a timestamp in seconds under key#updateTime, which
 * getCacheUpdateTime reads.
 */
package com.teltador.baseutil.db

import android.content.Context
import android.content.SharedPreferences
import app.config4.AppEnvironment

/**
 * App-wide key-value store. A key is either a string or the id of a string resource whose text is
 * the key.
 */
object CommonDBCache {
    /**
     * Opened on first access, so AppEnvironment must already have its context by then.
     */
    private val prefs: SharedPreferences by lazy {
        AppEnvironment.applicationContext.getSharedPreferences("common_db", Context.MODE_PRIVATE)
    }

    /**
     * Looked up on every call; a translated resource gives a different key per locale.
     */
    private fun key(resId: Int): String = AppEnvironment.applicationContext.getString(resId)

    /** Also records when the key was written, in seconds, for getCacheUpdateTime. */
    @JvmStatic fun put(key: String, value: String?) =
        prefs.edit().putString(key, value).putInt("$key#updateTime", (System.currentTimeMillis() / 1000).toInt()).apply()
    /**
     * apply persists in the background. These typed writes record no update time, and reading a
     * key with another type's getter throws ClassCastException.
     */
    @JvmStatic fun put(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    @JvmStatic fun put(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    @JvmStatic fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    @JvmStatic fun put(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()
    /**
     * The resource overloads resolve to the string-keyed ones, so a String stored by resource id
     * still gets its update time.
     */
    @JvmStatic fun put(resId: Int, value: String?) = put(key(resId), value)
    @JvmStatic fun put(resId: Int, value: Int) = put(key(resId), value)
    @JvmStatic fun put(resId: Int, value: Long) = put(key(resId), value)
    @JvmStatic fun put(resId: Int, value: Boolean) = put(key(resId), value)
    @JvmStatic fun put(resId: Int, value: Float) = put(key(resId), value)

    /**
     * A null put removes the key, so the default comes back.
     */
    @JvmStatic fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def
    @JvmStatic fun getString(key: String): String? = prefs.getString(key, null)
    /**
     * Lets callers pass a literal null default and get String? back.
     */
    @JvmStatic fun getString(key: String, def: Nothing?): String? = getString(key)
    /**
     * Returns 0 when the key was never written through a String put.
     */
    @JvmStatic fun getCacheUpdateTime(key: String): Int = prefs.getInt("$key#updateTime", 0)
    @JvmStatic fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)
    @JvmStatic fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)
    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
    @JvmStatic fun getString(resId: Int, def: String): String = getString(key(resId), def)
    @JvmStatic fun getString(resId: Int, def: Nothing?): String? = getString(key(resId))
    @JvmStatic fun getString(resId: Int): String? = getString(key(resId))
    @JvmStatic fun getInt(resId: Int, def: Int): Int = getInt(key(resId), def)
    @JvmStatic fun getLong(resId: Int, def: Long): Long = getLong(key(resId), def)
    @JvmStatic fun getBoolean(resId: Int, def: Boolean): Boolean = getBoolean(key(resId), def)
}
