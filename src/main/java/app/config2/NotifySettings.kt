/*
 * Caches three notification switches in memory. Each is loaded from CommonDBCache on its first
 * read, and every set writes through to it, so reads after the first never touch storage.
 */
package app.config2

import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.appbase.R

/** 通知配置缓存。 */
object NotifySettings {
    private var ringStatus: Boolean? = null
    private var vibrateStatus: Boolean? = null
    private var messageSoundStatus: Boolean? = null

    fun isCallRingEnabled(): Boolean {
        // Defaults when nothing is stored: call ring on, call vibrate on, message sound off.
        return ringStatus ?: CommonDBCache.getBoolean(
            R.string.db_app_config_call_ring_status, true
        ).also { ringStatus = it }!!
    }

    fun isMessageSoundEnabled(): Boolean {
        return messageSoundStatus ?: CommonDBCache.getBoolean(
            R.string.db_app_config_message_sound_status, false
        ).also { messageSoundStatus = it }!!
    }

    fun isCallVibrateEnabled(): Boolean {
        return vibrateStatus ?: CommonDBCache.getBoolean(
            R.string.db_app_config_call_vibrate_status, true
        ).also { vibrateStatus = it }!!
    }

    fun setCallRingEnabled(value: Boolean) {
        // The in-memory field is set first, so the next getter returns this value without reading
        // storage.
        ringStatus = value
        CommonDBCache.put(R.string.db_app_config_call_ring_status, value)
    }

    fun setCallVibrateEnabled(value: Boolean) {
        vibrateStatus = value
        CommonDBCache.put(R.string.db_app_config_call_vibrate_status, value)
    }

    fun setMessageSoundEnabled(value: Boolean) {
        messageSoundStatus = value
        CommonDBCache.put(R.string.db_app_config_message_sound_status, value)
    }
}
