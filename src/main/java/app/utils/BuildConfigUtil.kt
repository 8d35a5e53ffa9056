/*
 * Holds build-time settings in one object: server and H5 addresses, scheme, host and app keys.
 * They stay empty or at their defaults until init copies in the caller's values.
 */
package app.utils

import com.teltador.baseutil.log.FMLog

object BuildConfigUtil {
    /**
     * Exposes the object as a static field so Java callers can write BuildConfigUtil.instance.
     */
    @JvmField val instance: BuildConfigUtil = this

    var applicationId = ""

    var channelId: Int = 1

    var buildType: Int = 1

    var serverUrl: String = ""
    var serverTestUrl: String = ""
    var h5Url: String = ""
    var h5UrlTest: String = ""
    var appScheme: String = ""
    var appHost: String = ""

    var yxImAppKeyDebug: String = ""
    var yxImAppKeyRelease: String = ""
    var phoneNumAuthAppKey: String = ""
    var qyAppKey: String = ""

    var initTime: Long = 0

    fun init(
        applicationId: String,
        buildType: Int,
        serverUrl: String,
        serverTestUrl: String,
        h5Url: String,
        h5UrlTest: String,
        appScheme: String,
        appHost: String,
        yxImAppKeyDebug: String,
        yxImAppKeyRelease: String,
        phoneNumAuthAppKey: String,
        qyAppKey: String,
        initTime: Long,
    ) {
        this.applicationId = applicationId
        // The channel id is not a parameter; it comes from ChannelManager at init time and
        // overwrites the default 1.
        channelId = ChannelManager.getChannelId()
        FMLog.debug("BuildConfigUtil", "init channel id $channelId")
        this.buildType = buildType
        this.serverUrl = serverUrl
        this.serverTestUrl = serverTestUrl
        this.h5Url = h5Url
        this.h5UrlTest = h5UrlTest
        this.appScheme = appScheme
        this.appHost = appHost
        this.yxImAppKeyDebug = yxImAppKeyDebug
        this.yxImAppKeyRelease = yxImAppKeyRelease
        this.phoneNumAuthAppKey = phoneNumAuthAppKey
        this.qyAppKey = qyAppKey
        this.initTime = initTime
    }

    /**
     * A buildType of 1 counts as debug and 2 as release; any other value makes both checks false.
     */
    fun isDebugBuild(): Boolean {
        return buildType == 1
    }

    fun isReleaseBuild(): Boolean {
        return buildType == 2
    }
}
