package app.common

import android.content.Context
import android.content.pm.PackageManager
import com.teltador.baseutil.log.FMLog

object MetaDataUtil {
    fun getMetaDataString(context: Context, key: String, defaultValue: String? = null): String? {
        return try {
            val packageName = context.packageName
            val applicationInfo = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = applicationInfo.metaData
            // A missing key gives defaultValue; aapt stores number-like values as numbers, read as text too.
            bundle.get(key)?.toString() ?: defaultValue
        } catch (exception: Exception) {
            FMLog.dump(exception.toString())
            defaultValue
        }
    }
}
