package app.utils

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import app.config4.AppEnvironment

/** Screen state for incoming calls: wakes the screen when it is off and tells whether the keyguard is up. */
object ScreenManager {
    private val context: Context get() = AppEnvironment.applicationContext

    fun needWakeUp(): Boolean = !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

    @Suppress("DEPRECATION")
    fun wakeUpScreen() {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "melnolia:call").acquire(10_000L)
    }

    fun isKeyguardLocked(): Boolean = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
}
