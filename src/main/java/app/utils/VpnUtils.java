/*
 * Reports whether a VPN is active, caching the result in static fields. The system is queried only
 * when more than a minute has passed since the last check; otherwise the cached value is returned.
 * The first call always queries, because the timestamp starts at zero, and every call logs whether
 * it queried.
 */
package app.utils;

import com.teltador.baseutil.log.FMLog;

import app.common.DeviceInfo;
import app.config4.AppEnvironment;

public final class VpnUtils {
    public static long lastVpnCheckTime;
    public static boolean vpnActive;
    public static final VpnUtils instance = new VpnUtils();

    public final boolean isVpnInUse() {
        boolean queriedSystem;
        // re-query the system at most once per minute
        if (System.currentTimeMillis() - lastVpnCheckTime > 60000L) {
            vpnActive = DeviceInfo.isVpnActive(AppEnvironment.instance.getApplicationContext());
            // The second check runs only when the first finds no VPN, so either check alone is
            // enough to report one.
            if (!vpnActive) {
                vpnActive = DeviceInfo.checkSystemVpn();
            }
            lastVpnCheckTime = System.currentTimeMillis();
            queriedSystem = true;
        } else {
            queriedSystem = false;
        }
        FMLog.instance.info("VpnUtils", "isCurrUseVpn=" + vpnActive + ", getFromSystem=" + queriedSystem);
        return vpnActive;
    }
}
