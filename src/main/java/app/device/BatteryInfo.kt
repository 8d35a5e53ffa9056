/*
 * Reads the battery level and the plug state through the application context.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.config4.AppEnvironment

/** Battery level (percent) and how it is plugged in (BatteryManager.EXTRA_PLUGGED, 0 = on battery). */
object BatteryInfo {
    @JvmStatic
    fun getCapacity(): Int {
        val bm = AppEnvironment.applicationContext.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        // Gives -1 when the battery service is unavailable.
        return bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
    }

    @JvmStatic
    fun getChargePlug(): Int {
        // With a null receiver nothing is registered; the call only returns the sticky battery
        // intent, and no intent gives 0.
        val intent = AppEnvironment.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
    }
}
