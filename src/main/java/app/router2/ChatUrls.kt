package app.router2

import android.net.Uri
import app.utils.BuildConfigUtil

object ChatUrls {

    /**
     * Built once, when ChatUrls is first used; later baseUrl() values are not picked up.
     */
    private val faceAuthUrl = "${ApiUrls.baseUrl()}/auth/faceAuth"
    fun getFaceAuthUrl() = faceAuthUrl


    /**
     * 根据imId生成会话跳转uri
     */
    fun chatUri(imId: String): Uri {
        val url = BuildConfigUtil.appScheme + "://" + BuildConfigUtil.appHost + "/message/chat?imid=" + imId
        return Uri.parse(url)
    }
}
