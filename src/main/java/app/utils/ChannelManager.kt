package app.utils

import app.common.MetaDataUtil
import app.config4.AppEnvironment

/** The numeric channel id from the manifest's "channel_id" meta-data (1 when unset). */
object ChannelManager {
    @JvmStatic
    fun getChannelId(): Int = try {
        MetaDataUtil.getMetaDataString(AppEnvironment.applicationContext, "channel_id")?.toIntOrNull() ?: 1
    } catch (e: Exception) {
        1
    }
}
