/*
 * Static readers of build fields and of network, SIM and IMEI state. Null build fields come back
 * as empty strings, and failing checks return false or null instead of throwing.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import java.net.NetworkInterface

/** Device facts sent with requests and reports. */
object DeviceInfo {
    @JvmStatic fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""
    @JvmStatic fun getOsVersion(): String = getSystemVersion()
    @JvmStatic fun getDeviceMode(): String = Build.MODEL ?: ""
    @JvmStatic fun getModel(): String = Build.MODEL ?: ""
    @JvmStatic fun getBrand(): String = Build.BRAND ?: ""
    @JvmStatic fun getProduct(): String = Build.PRODUCT ?: ""
    @JvmStatic fun getHardware(): String = Build.HARDWARE ?: ""
    /**
     * Board, device and manufacturer, joined by commas without spaces.
     */
    @JvmStatic fun getAllProperties(): String = "${Build.BOARD},${Build.DEVICE},${Build.MANUFACTURER}"

    @JvmStatic
    fun isVpnActive(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or no capabilities for it, counts as no VPN.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    @JvmStatic fun isVpnEnabled(context: Context): Boolean = isVpnActive(context) || checkSystemVpn()

    @JvmStatic
    fun checkSystemVpn(): Boolean = try {
        // A null interface list is treated as empty. An interface counts only if it is up and its
        // name starts with tun or ppp.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun hasSim(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        // Any state other than ready, such as absent or locked, gives false.
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    @JvmStatic
    fun getImei(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.imei
    } catch (e: Exception) {
        // Any exception, such as one for a missing phone permission, yields null.
        null
    }
}
