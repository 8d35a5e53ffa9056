/*
 * Sends web page and image shares to WeChat through an IWXAPI created lazily from the application
 * context and the constructor's id. share first checks that WeChat is installed, showing a toast
 * if not, then chooses shareWebpage or shareImage by type. Both build a WXMediaMessage with title,
 * description and thumbnail, and wrap it in a SendMessageToWX.Req. The request gets a transaction
 * tag and a scene taken from the target before it is sent.
 */
package com.teltador.share.platform

import android.content.Context
import android.content.Intent
import app.config4.AppEnvironment
import app.collections.getOrDefaultValue
import app.ui.util.FileUriProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.share.R
import com.teltador.share.ShareTarget
import com.teltador.share.ShareType
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltador.share.ShareEntity
import java.io.File
import toast.ToastUtil

class WeChatSharePlatform(private val wxApiId: String) {

    /**
     * Uses the application context rather than a caller's context, so the API object does not hold
     * an activity.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            AppEnvironment.instance.applicationContext,
            wxApiId
        )
    }

    fun share(context: Context, data: ShareEntity) {
        if (!wxApi.isWXAppInstalled) {
            ToastUtil.showText(context.getString(R.string.we_chat_not_install_error_tips))
            return
        }

        // Types other than Web and Picture do nothing and show no message.
        when (data.type) {
            ShareType.Web -> {
                shareWebpage(context, data)
            }

            ShareType.Picture -> {
                shareImage(context, data)
            }

            else -> {}
        }
    }

    /**
     * Public, so calling it directly skips the install check done in share.
     */
    fun shareImage(context: Context, shareEntity: ShareEntity) {
        context.run {
            val imgObj = WXImageObject()
            val uri = FileUriProvider.getFileUri(context, File(shareEntity.imagePath))
            // Without a uri for the file, the method returns without sending anything or telling
            // the user.
            if (uri == null) {
                return
            }

            imgObj.imagePath = uri.toString()
            // Grants the WeChat package read access to the uri, so WeChat can open the image that
            // imagePath now points to.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val msg = WXMediaMessage(imgObj)
            msg.title = shareEntity.title
            msg.description = shareEntity.description
            msg.setThumbImage(shareEntity.thumbImage)

            val req = SendMessageToWX.Req()
            // Uses the "transaction" extra if present, otherwise "image"; if extras is null, the
            // transaction is set to null.
            req.transaction = shareEntity.extras?.getOrDefaultValue("transaction", "image")
            req.message = msg
            // Only session and timeline are accepted. Any other target throws out through share,
            // after the read permission above has already been granted.
            when (shareEntity.target) {
                ShareTarget.WeChatSession -> {
                    req.scene = SendMessageToWX.Req.WXSceneSession
                }

                ShareTarget.WeChatTimeline -> {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                }

                else -> throw Exception("参数错误")
            }
            // The boolean from sendReq is only logged and is not returned to the caller.
            val result = wxApi.sendReq(req)
            FMLog.instance.debug("WeChatSharePlatform", "shareWeb result=${result}")
        }
    }

    fun shareWebpage(context: Context, shareEntity: ShareEntity) {
        context.run {
            val webPage = WXWebpageObject()
            // The URL is passed as given, with no check here.
            webPage.webpageUrl = shareEntity.webpageUrl
            val msg = WXMediaMessage(webPage)
            msg.title = shareEntity.title
            msg.description = shareEntity.description
            msg.setThumbImage(shareEntity.thumbImage)

            val req = SendMessageToWX.Req()
            // Same rule as for images, but the default tag is "webpage".
            req.transaction = shareEntity.extras?.getOrDefaultValue("transaction", "webpage")
            req.message = msg

            // Scene mapping and the throw on other targets match shareImage.
            when (shareEntity.target) {
                ShareTarget.WeChatSession -> {
                    req.scene = SendMessageToWX.Req.WXSceneSession
                }

                ShareTarget.WeChatTimeline -> {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                }

                else -> throw Exception("参数错误")
            }
            val result = wxApi.sendReq(req)
            FMLog.instance.debug("WeChatSharePlatform", "shareWeb result=${result}")
        }
    }

    companion object {

    }
}
