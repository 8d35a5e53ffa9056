package menu

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.config4.AppEnvironment

/** Whether playback must use media usage: true while a Bluetooth headset is the output. */
object AudioUsageHelper {
    @JvmStatic
    fun needsSpecialAudioUsage(): Boolean {
        val audioManager = AppEnvironment.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }
    }
}
