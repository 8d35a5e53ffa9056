/*
 * Supplies device identifiers: Android ID, device id, IMEI and OAID. Each is cached in a field,
 * and all but the Android ID are also kept in CommonDBCache so later launches reuse them. Android
 * ID and OAID return empty strings until privacy consent is given, and IMEI is read only below
 * Android 10 with phone-state permission. The OAID loads asynchronously: getOaid starts the load
 * and returns what it has, and onOaidLoaded stores the result and posts it on EventBus as a
 * StringValueEvent.
 */
package app.utils

import android.Manifest
import android.os.Build
import android.provider.Settings
import app.common.DeviceInfo
import app.config4.AppEnvironment
import app.event.StringValueEvent
import app.net.http.HttpHelper
import app.privacy.PrivacyConsent
import app.statistics.StatisticsUtil
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.umeng.commonsdk.UMConfigure
import pub.devrel.easypermissions.EasyPermissions
import util.ext.isNotBlank

object DeviceUtil {

    private var deviceId: String? = null
    private var oaid: String? = null
    private var imei: String? = null
    private var androidId: String? = null

    /**
     * True while a UMConfigure OAID load is in flight, so repeated getOaid calls start only one
     * load.
     */
    private var oaidRequested = false

    fun onOaidLoaded(oaid: String?) {
        // Cleared even for a blank result, so a later getOaid can try again.
        oaidRequested = false
        FMLog.debug("DeviceUtil", "load complete=$oaid")
        if (oaid.isNotBlank()) {
            DeviceUtil.oaid = oaid
            CommonDBCache.put(R.string.db_oaid_id, oaid)
            org.greenrobot.eventbus.EventBus.getDefault().post(
                StringValueEvent(
                    oaid
                )
            )
        }
    }

    fun getAndroidId(): String? {
        if (!PrivacyConsent.isAgreed()) {
            return ""
        }
        // Read from system settings only while the cached value is null or empty, so an empty
        // result is read again on the next call.
        if (androidId.isNullOrEmpty()) {
            androidId = Settings.Secure.getString(
                AppEnvironment.applicationContext.getContentResolver(),
                "android_id"
            )
        }

        FMLog.debug("DeviceUtil", "getAndroidId mAndroidId=$androidId")
        return androidId
    }

    fun getDeviceId(): String {
        if (deviceId.isNotBlank()) {
            FMLog.debug("DeviceUtil", "deviceId=$deviceId")
            return deviceId!!
        }
        // Lookup order is memory, then storage, then a new id from StatisticsUtil, which is
        // persisted for next time.
        var id = CommonDBCache.getString(R.string.db_device_id, null)
        if (id.isNullOrEmpty()) {
            id = StatisticsUtil.getDeviceId(AppEnvironment.applicationContext)
            CommonDBCache.put(R.string.db_device_id, id)
        }
        deviceId = id

        FMLog.debugWhenEnabled("DeviceUtil", "deviceId=$deviceId")

        return id ?: ""
    }

    fun getImei(): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (EasyPermissions.hasPermissions(
                    AppEnvironment.applicationContext,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                if (imei.isNotBlank()) {
                    FMLog.debug("DeviceUtil", "imei=$imei")
                    return imei!!
                }
                var id: String? = CommonDBCache.getString(R.string.db_imei_id, null)
                if (id.isNullOrEmpty()) {
                    id = DeviceInfo.getImei(AppEnvironment.applicationContext)
                    CommonDBCache.put(R.string.db_imei_id, id)
                    // Only a freshly read, non-blank IMEI triggers HttpHelper.setUserAgent(null);
                    // values taken from storage do not.
                    if (id.isNotBlank()) {
                        HttpHelper.setUserAgent(null)
                    }
                }
                imei = id

                FMLog.debug("DeviceUtil", "imei=$imei")
                return imei ?: ""
            }
        }
        return ""
    }

    fun getOaid(): String {
        if (!PrivacyConsent.isAgreed()) {
            return ""
        }
        if (oaid.isNotBlank()) {
            FMLog.debugWhenEnabled("DeviceUtil", "getOaid=$oaid")
            return oaid!!
        }
        // This local shadows the field, hence the explicit DeviceUtil.oaid qualifier below.
        var oaid: String? = CommonDBCache.getString(R.string.db_oaid_id, null)
        if (oaid.isNullOrEmpty()) {
            FMLog.debug("DeviceUtil", "start load Oaid $oaidRequested")
            // While a load is pending this call returns an empty string; callers receive the OAID
            // later through the event posted by onOaidLoaded.
            if (!oaidRequested) {
                oaidRequested = true
                UMConfigure.getOaid(AppEnvironment.applicationContext) {
                    onOaidLoaded(it)
                }
            }
        } else {
            DeviceUtil.oaid = oaid
        }

        FMLog.debug("DeviceUtil", "getOaid=${DeviceUtil.oaid}")

        return DeviceUtil.oaid ?: ""
    }

}
