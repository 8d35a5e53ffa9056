/*
 * Turns the JSON of custom IM messages into attachment objects for the NIM SDK. parse reads the
 * integer "type", picks a builder for that code and passes it the optional "data" object. Each
 * builder returns null when data is missing or any exception is thrown, and parse itself returns
 * null for malformed JSON or a missing type. Unknown type codes become UnSupportAttachment, so the
 * message still gets an attachment that the UI can show. isInvalidAttachment lets callers ask a
 * custom attachment whether it fits its message.
 */
package com.teltador.melnolia.message.chat.data

import app.chat.CallInfo
import app.chat.ChatGuideCardInfo
import app.chat.ExchangeWechatInfo
import app.common.GsonUtil
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.attachment.BaseCustomAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.CallAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.CallInviteAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.ExchangeWechatAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GiftAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GreetingAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GuideCardAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.ImCallInviteInfo
import com.teltador.melnolia.appbase.biz.im.attachment.ImSystemTipsInfo
import com.teltador.melnolia.appbase.biz.im.attachment.OfficialMsgAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.SystemTipsAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.TextH5Attachment
import com.teltador.melnolia.appbase.biz.im.attachment.UnSupportAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.VideoChatGuideAttachment
import com.teltador.melnolia.appbase.biz.im.data.OfficialMessageBean
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject
import util.ext.isNotBlank
import kotlin.math.max

class CustomAttachParser : MsgAttachmentParser {

    companion object {
        const val TAG = "CustomAttachParser"

        /**
         * Returns true only when the attachment is a BaseCustomAttachment whose isValid rejects
         * this message. A null or non-custom attachment yields false, so it counts as valid.
         */
        fun isInvalidAttachment(imMsg: IMMessage): Boolean {
            imMsg.attachment?.let {
                if (it is BaseCustomAttachment) {
                    //是自定义消息的子类情况下，判断MsgAttachment
                    return !it.isValid(imMsg)
                }
            }
            return false
        }
    }

    /**
     * "call_invite" must hold a JSON string. If the key is missing, getString throws and the
     * method returns null. If Gson yields null, no attachment is built.
     */
    private fun parseCallInvite(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }
        try {
            return GsonUtil.fromJson(data.getString("call_invite"), ImCallInviteInfo::class.java)
                ?.let { CallInviteAttachment(it) }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Same pattern as parseCallInvite, but reads the "call_msg" string into CallInfo. A missing
     * key or bad JSON gives null.
     */
    private fun parseCall(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }

        try {
            return GsonUtil.fromJson(data.getString("call_msg"), CallInfo::class.java)?.let {
                CallAttachment(it)
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Maps the whole data object, not a nested key, onto ExchangeWechatInfo. Failures are logged
     * before null is returned.
     */
    private fun parseExchangeWechat(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }

        try {
            return GsonUtil.fromJson(data.toString(), ExchangeWechatInfo::class.java)?.let {
                ExchangeWechatAttachment(it)
            }
        } catch (e: Exception) {
            FMLog.error(TAG, "e=${e}")
            return null
        }
    }

    /**
     * "gift" is required; if it is missing, getString throws and the result is null. "num" is
     * optional and optInt gives 0 when it is absent, so max(num, 1) keeps the count at least 1.
     * For example, a missing num or -3 gives 1, while 5 stays 5.
     */
    private fun parseGift(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }

        try {
            val gift = data.getString("gift")
            val num = data.optInt("num")
            return GsonUtil.fromJson(gift, GiftInfo::class.java)?.let {
                GiftAttachment(it, max(num, 1))
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The type is passed through unchanged; parse only calls this for 1004. "custom" defaults to 1
     * when absent.
     */
    private fun parseGreeting(type: Int, data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }

        try {
            val content = data.optString("content") ?: ""
            val custom = data.optInt("custom", 1)
            // Missing or blank content yields null rather than an empty greeting. Otherwise the
            // whole data object is handed to parseData after construction.
            if (content.isNotBlank()) {
                return GreetingAttachment(type, content, custom)?.also {
                    it.parseData(data)
                }
            }
        } catch (e: Exception) {
            FMLog.error(TAG, "e=${e}")
        }
        return null
    }

    /**
     * Like parseExchangeWechat, maps the entire data object onto ChatGuideCardInfo and logs any
     * failure.
     */
    private fun parseGuideCard(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }

        try {
            return GsonUtil.fromJson(data.toString(), ChatGuideCardInfo::class.java)?.let {
                GuideCardAttachment(it)
            }
        } catch (e: Exception) {
            FMLog.error(TAG, "e=${e}")
            return null
        }
    }

    /**
     * Only "content" is required; without it, getString throws and null is returned. The link,
     * action and ext fields fall back to empty strings, and the highlight flag falls back to 0.
     * After construction, parseData receives the full object.
     */
    private fun parseTextH5(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }

        try {
            val content = data.getString("content")
            val job_url = data.optString("jump_url")
            val action = data.optString("action")
            val ext = data.optString("ext")
            val highlight = data.optInt("contact_content_highlight", 0)

            val textH5Msg = TextH5Attachment(content, job_url, action, ext, highlight)
            textH5Msg.parseData(data)
            return textH5Msg
        } catch (e: Exception) {
            return null
        }
    }

    private fun parseVideoChatGuide(data: JSONObject?): VideoChatGuideAttachment? {
        if (data == null) {
            return null
        }

        try {
            // A missing "show_user_id" yields 0 instead of an error.
            val uid = data.optLong("show_user_id")
            return VideoChatGuideAttachment(uid)
        } catch (e: Exception) {
            FMLog.error(TAG, "e=${e}")
            FMLog.error(TAG, "not self guide")
        }
        return null
    }

    /**
     * Reads the nested "officialMessage" string into OfficialMessageBean. A missing key or bad
     * JSON gives null.
     */
    private fun parseOfficialMsg(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }
        try {
            return GsonUtil.fromJson(
                data.getString("officialMessage"),
                OfficialMessageBean::class.java
            )?.let { OfficialMsgAttachment(it) }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * "system_msg" is required and must hold a JSON string. "show_uid" is optional, defaults to 0,
     * and is passed on as hideUid.
     */
    private fun parseSystemTips(data: JSONObject?): BaseCustomAttachment? {
        if (data == null) {
            return null
        }
        try {
            val systemTips = GsonUtil.fromJson(
                data.getString("system_msg"),
                ImSystemTipsInfo::class.java
            )

            // Builds the attachment only when Gson produced an object; otherwise the method falls
            // through to null.
            systemTips?.let {
                val hideUid = data.optLong("show_uid", 0)
                return SystemTipsAttachment(it, hideUid)
            }

            return null

        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Any failure here returns null: JSON that is not an object, a missing or non-integer "type",
     * or an error thrown outside the builders. Builders get optJSONObject("data"), which is null
     * when "data" is absent, so each builder returns null in that case.
     */
    override fun parse(json: String): MsgAttachment? {
        try {
            FMLog.debugWhenEnabled(TAG, "parse $json")
            val data = JSONObject(json)
            val type = data.getInt("type")
            return when (type) {
                // Type codes map one-to-one onto builders. A known code whose builder fails gives
                // null, while an unknown code gives UnSupportAttachment.
                1001 -> {
                    parseGift(
                        data.optJSONObject(
                            "data"
                        )
                    )
                }

                1002 -> {
                    parseCall(
                        data.optJSONObject(
                            "data"
                        )
                    )
                }

                1004 -> {
                    parseGreeting(
                        type, data.optJSONObject(
                            "data"
                        )
                    )
                }

                1102 -> {
                    parseVideoChatGuide(
                        data.optJSONObject("data")
                    )
                }

                1103 -> {
                    parseSystemTips(
                        data.optJSONObject("data")
                    )
                }

                1104 -> {
                    parseCallInvite(
                        data.optJSONObject("data")
                    )
                }

                1105 -> {
                    parseOfficialMsg(
                        data.optJSONObject("data")
                    )
                }

                1107 -> {
                    parseGuideCard(
                        data.optJSONObject("data")
                    )
                }

                1108 -> {
                    parseTextH5(
                        data.optJSONObject("data")
                    )
                }

                1109 -> {
                    parseExchangeWechat(
                        data.optJSONObject("data")
                    )
                }

                else -> {
                    //其他类型、统一派发到无法支持的消息类型中去，交由页面UI决定如何展示这个消息
                    UnSupportAttachment()
                }
            }

        } catch (e: Exception) {
            // Parse errors are logged only at debug level, and the SDK receives null for this
            // message.
            FMLog.debug(TAG, "parse error=${e}")
            return null
        }
    }

}
