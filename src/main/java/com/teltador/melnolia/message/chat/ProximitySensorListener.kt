/*
 * Toggles the speaker setting of ChatAudioMessagePlayer from the first proximity reading. A
 * reading of zero enables it, and any other value disables it.
 */
package com.teltador.melnolia.message.chat

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.chataudio.ChatAudioMessagePlayer
import com.teltador.baseutil.log.FMLog

class ProximitySensorListener : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        // A null event is ignored, with the setting unchanged.
        val value = event?.values ?: return
        // Only an exact 0f reading takes this branch. A reading of 5.0, for example, counts as the
        // other case.
        if (value[0] == 0f) {
            FMLog.instance.debug("ChatActivity", "耳朵贴近手机")
            ChatAudioMessagePlayer.setSpeakerEnabled(true)
        } else {
            FMLog.instance.debug("ChatActivity", "耳朵离开手机")
            ChatAudioMessagePlayer.setSpeakerEnabled(false)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
