/*
 * Reports whether a Bluetooth headset profile device is connected, answering false when there is
 * no adapter or Bluetooth access is denied.
 */
package app.audio

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile

/** Audio output state for call sounds. */
object AudioOutputHelper {
    @JvmStatic
    fun isBluetoothHeadsetConnected(): Boolean = try {
        BluetoothAdapter.getDefaultAdapter()?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    } catch (e: SecurityException) {
        false
    }
}
