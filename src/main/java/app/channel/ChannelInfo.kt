package app.channel

import android.content.Context
import app.common.MetaDataUtil

/** Install channel written into the package (manifest meta-data here); null when none. */
object ChannelInfo {
    private var version: String? = null

    @JvmStatic
    fun getHumeChannel(context: Context): String? =
        MetaDataUtil.getMetaDataString(context, "hume_channel")?.takeIf { it.isNotEmpty() }

    @JvmStatic fun getVersion(): String? = version
}
