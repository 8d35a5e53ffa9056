/*
 * Builds and caches the client-identity values attached to requests, and produces the request
 * signature. NetworkInterceptor passes the merged request parameters to buildSignedQuery, which
 * sorts and URL-encodes them into one string for md5Sign; it also reads the getters below to fill
 * headers. Most values are computed lazily once and kept in the object's private fields, shared
 * process-wide without synchronization, so concurrent first calls may each compute them.
 * getEncodedUaInfo keeps rebuilding until an OAID is available; getUserAgent does the same, except
 * below Android Q, where it caches on the first call.
 */
package app.net.http

import android.content.pm.PackageInfo
import android.os.Build
import android.util.Base64
import app.account.AccountManager
import app.channel.ChannelInfo
import app.common.DeviceInfo
import app.common.EncodingUtils
import app.common.MetaDataUtil
import app.common.Md5
import app.common.ResourceUtils
import app.config4.AppEnvironment
import app.network.NetworkInfo
import app.rom.RomInfo
import app.utils.BuildConfigUtil
import app.utils.DeviceUtil
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.random.Random
import util.ext.isNotBlank

object HttpHelper {

    private var signKey: String? = null
    private var userAgent: String? = null
    private var versionName: String? = null
    private var versionCode: String? = null
    private var humeChannel: String? = null
    private var humeVersion: String? = null
    /**
     * Stays null until a build with a non-blank OAID stores its result, so earlier calls recompute
     * it.
     */
    private var encodedUaInfo: String? = null

    /**
     * Fallback token that NetworkInterceptor uses only when AccountManager returns none.
     */
    private var token: String? = null

    fun setToken(token:String?){
        this.token = token
    }

    fun getToken():String?{
        return token
    }

    /**
     * Appends each non-blank identifier as key=value; in the fixed order oaid, imei, aid, cid,
     * then Base64-encodes the UTF-8 bytes with NO_WRAP. For example, an Android ID of x alone
     * gives the encoding of aid=x;, which is returned but not stored because the OAID is blank. If
     * all four are blank, the result is an empty string.
     */
    fun getEncodedUaInfo(): String {
        if (encodedUaInfo != null) {
            FMLog.debug("HttpHelper", "encodeUAInfo: $encodedUaInfo")
            return encodedUaInfo ?: ""
        }
        val builder = StringBuilder()
        val deviceUtil = DeviceUtil
        val oaId = deviceUtil.getOaid()
        val imei = deviceUtil.getImei()
        val androidId = deviceUtil.getAndroidId()
        val deviceId = deviceUtil.getDeviceId()
        if (oaId.isNotBlank()) {
            builder.append("oaid=").append(oaId).append(";")
        }
        if (imei.isNotBlank()) {
            builder.append("imei=").append(imei).append(";")
        }
        if (androidId.isNotBlank()) {
            builder.append("aid=").append(androidId).append(";")
        }
        if (deviceId.isNotBlank()) {
            builder.append("cid=").append(deviceId).append(";")
        }
        val s = builder.toString()
        if (s.isNotEmpty()) {
            val charset: Charset = Charset.forName("UTF-8")
            val stringBytes = s.toByteArray(charset)
            val base64 = String(Base64.encode(stringBytes, Base64.NO_WRAP), Charsets.UTF_8)
            FMLog.debugWhenEnabled("HttpHelper", "encodeUAInfo $oaId, $imei, $androidId, $deviceId, $base64")
            if (oaId.isNotBlank()) {
                encodedUaInfo = base64
            }
            return base64
        }
        return ""
    }


    fun getChannel(): String {
        // A missing value is stored as an empty string, so a null lookup is not retried on later
        // calls; getHumeVersion behaves the same way.
        if (humeChannel == null) {
            humeChannel = ChannelInfo.getHumeChannel(AppEnvironment.applicationContext) ?: ""
        }
        return humeChannel ?: ""
    }

    fun getHumeVersion(): String {
        if (humeVersion == null) {
            humeVersion = ChannelInfo.getVersion() ?: ""
        }
        return humeVersion ?: ""
    }

    /**
     * The signature is what Md5.hash returns for the Base64 (NO_WRAP) form of the parameter string
     * with the key appended. An empty string is returned only from the
     * UnsupportedEncodingException branch.
     */
    fun md5Sign(completeParamStr: String): String {
        FMLog.debugWhenEnabled("HttpHelper", "completeParamStr: $completeParamStr")
        try {
            // The key is assembled on the first call and reused afterwards, since it is rebuilt
            // only while null or empty.
            if (signKey.isNullOrEmpty()) {
                signKey = (ResourceUtils.getString(R.string.wx_app_id_00)
                        + "YOUR_SIGN_KEY_PART"
                        + ResourceUtils.getString(R.string.wx_app_id_02))
            }
            val contactedStr = completeParamStr + signKey
            val charset: Charset = Charset.forName("UTF-8")
            val stringBytes = contactedStr.toByteArray(charset)
            val base64 = String(Base64.encode(stringBytes, Base64.NO_WRAP), Charsets.UTF_8)
            val md5 = Md5.hash(base64)
            FMLog.debugWhenEnabled("HttpHelper", "MD5: $md5")
            return md5
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Keys are sorted in natural String order, so the signature does not depend on HashMap
     * iteration order. Each key and each non-empty value is URL-encoded as UTF-8, and the pairs
     * are joined with &. Example: {ts=17, q=a b} becomes q=a+b&ts=17 before signing, and an empty
     * value still yields key=.
     */
    @Throws(UnsupportedEncodingException::class)
    fun buildSignedQuery(paramMap: HashMap<String, String>): String {
        val paramNames = ArrayList<String>()
        for ((key, value) in paramMap.entries) {
            paramNames.add(key)
            FMLog.debugWhenEnabled("HttpHelper", "key: $key; value: $value")
        }
        paramNames.sort()
        val builder = StringBuilder()
        for ((i, it) in paramNames.withIndex()) {
            if (i != 0) {
                builder.append("&")
            }
            var paramValue = paramMap[it]
            if (!paramValue.isNullOrEmpty()) {
                paramValue = URLEncoder.encode(paramValue, "UTF-8")
            }
            builder.append(URLEncoder.encode(it, "UTF-8"))
            builder.append("=")
            builder.append(paramValue)
        }
        val completeParamStr = builder.toString()
        return md5Sign(completeParamStr)
    }

    /**
     * Returns the stored string when it is non-empty. Otherwise it builds a semicolon-separated
     * key=value list of version, device, system, ROM, network, build and channel data plus
     * getEncodedUaInfo, and passes it through EncodingUtils.encode. Any exception during the build
     * gives an empty string.
     */
    fun getUserAgent(): String {
        var ua: String
        if (!this.userAgent.isNullOrEmpty()) {
            return this.userAgent ?: ""
        }
        val oaid = DeviceUtil.getOaid()
        val packageInfo: PackageInfo
        try {
            val context = AppEnvironment.applicationContext
            packageInfo = context.packageManager.getPackageInfo(AppEnvironment.packageName, 0)
            val builder = StringBuilder()
            builder.append("vn=")
                .append(packageInfo.versionName)
                .append(";").append("vc=")
            builder.append(packageInfo.versionCode.toString())
            builder.append(";")
            builder.append("platform=android;")
                .append("cid=").append(DeviceUtil.getDeviceId())
                .append(";")
            builder.append("sysv=").append(DeviceInfo.getSystemVersion()).append(";")
            builder.append("mode=").append(DeviceInfo.getDeviceMode()).append(";")
            builder.append("brand=").append(DeviceInfo.getBrand()).append(";")
            builder.append("rom=").append(RomInfo.getRomName()).append(";")
            builder.append("net=").append(NetworkInfo.getNetworkType())
                .append(";")
            builder.append("app_id=").append("${BuildConfigUtil.buildType}")
                .append(";")
            builder.append("channel_id=").append("${BuildConfigUtil.channelId}")
                .append(";")
            var humec = ChannelInfo.getHumeChannel(AppEnvironment.applicationContext)
            // hume_channel, hume_version and app_channel_id appear only when their lookups are
            // non-empty; app_channel_id is last and has no trailing semicolon.
            if (!humec.isNullOrEmpty()) { // hume_channel
                builder.append("hume_channel=").append(humec).append(";")
            }
            humec = ChannelInfo.getVersion()
            if (!humec.isNullOrEmpty()) { // hume_version
                builder.append("hume_version=").append(humec).append(";")
            }
            builder.append("eui=").append(getEncodedUaInfo())
                .append(";")
            humec =
                MetaDataUtil.getMetaDataString(AppEnvironment.applicationContext, "channel")
            if (!humec.isNullOrEmpty()) {
                builder.append("app_channel_id=").append(humec)
            }
            FMLog.info("HttpHelper", "getUA=$builder")
            ua = EncodingUtils.encode(builder.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ua = ""
        }
        FMLog.debug("HttpHelper", "ua=$ua")
        // An empty result may be stored here, but the isNullOrEmpty check at the top ignores it,
        // so a failed build is retried on the next call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || oaid.isNotBlank()) {
            this.userAgent = ua
        }
        return ua
    }

    /**
     * Unlike getUserAgent, a failed package lookup here is not caught and reaches the caller.
     * longVersionCode is read from Android P on, and the int versionCode before that.
     */
    fun getVersionCode(): String {
        if (versionCode == null) {
            val packageInfo: PackageInfo
            packageInfo = AppEnvironment.applicationContext.getPackageManager()
                .getPackageInfo(AppEnvironment.packageName, 0)
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                packageInfo.versionCode.toString()
            }
        }
        return versionCode ?: ""
    }

    fun getVersionName(): String {
        if (versionName == null) {
            val packageInfo: PackageInfo
            // "y-app-vn", versionName
            packageInfo = AppEnvironment.applicationContext.getPackageManager()
                .getPackageInfo(AppEnvironment.packageName, 0)
            versionName = packageInfo.versionName
        }
        return versionName ?: ""
    }

    fun generateRandomCode(): String {
        // Random.nextInt(8999) yields 0..8998, so the code is always four digits, from 1000 to
        // 9998.
        return (Random.nextInt(8999) + 1000).toString()
    }

    fun generateTraceId(): String {
        // The format is uid-n with n in 0..9999, for example 42-731. The suffix is random, so two
        // requests can share an id.
        return "${AccountManager.getUid()}-${Random.nextInt(10000)}"
    }

    /**
     * Replaces the stored user agent; passing null or an empty string makes the next getUserAgent
     * call rebuild it.
     */
    fun setUserAgent(userAgent: String?) {
        this.userAgent = userAgent
    }
}
