/*
 * Supplies SDK keys and the file provider authority from build config. The authority is the
 * package name plus ".provider". The RTC key is the same value as the IM key, which is chosen by
 * debug or release build.
 */
package app.config

import app.config4.AppEnvironment
import app.utils.BuildConfigUtil

/** Keys and names the SDKs are set up with, read from BuildConfigUtil. */
object AppInfoProvider {
    @JvmField val instance: AppInfoProvider = this

    @JvmStatic fun getFileProviderAuthority(): String = AppEnvironment.packageName + ".provider"
    @JvmStatic fun fileProviderAuthority(): String = getFileProviderAuthority()

    @JvmStatic
    fun getAppKey(): String =
        if (BuildConfigUtil.isDebugBuild()) BuildConfigUtil.yxImAppKeyDebug else BuildConfigUtil.yxImAppKeyRelease

    fun appKey(): String = getAppKey()
    @JvmStatic fun getRtcAppKey(): String = getAppKey()
    @JvmStatic fun getAuthSdkInfo(): String = BuildConfigUtil.phoneNumAuthAppKey
}
