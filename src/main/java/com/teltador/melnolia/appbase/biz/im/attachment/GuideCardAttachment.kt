/*
 * Wraps a ChatGuideCardInfo as a custom IM attachment. packData copies the card's title, subtitle,
 * jump link, button and background link into a flat JSON object under the companion keys. Action
 * and ext lookups fall through to MessageActionProvider's own implementations, while the jump link
 * is read straight from the card info.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.chat.ChatGuideCardInfo
import org.json.JSONObject

/**
 * IM 聊天引导卡片自定义消息
 */
class GuideCardAttachment(val info : ChatGuideCardInfo) : BaseCustomAttachment(1107, 1107),MessageActionProvider {

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUB_TITLE = "sub_title"
        const val KEY_JUMP_URL = "jump_url"
        const val KEY_BUTTON = "button"
        const val KEY_BG_URL = "background_url"
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(KEY_TITLE, info.title)
        data.put(KEY_SUB_TITLE, info.subTitle)
        data.put(KEY_JUMP_URL, info.jumpUrl)
        data.put(KEY_BUTTON, info.button)
        data.put(KEY_BG_URL, info.bgUrl)
        return data
    }

    /**
     * Both supertypes declare this member, so Kotlin requires an explicit override; this one picks
     * the interface's version.
     */
    override fun getMessageAction(): String? {
        return super<MessageActionProvider>.getMessageAction()
    }

    override fun getMessageExt(): String? {
        return super<MessageActionProvider>.getMessageExt()
    }

    override fun getMessageJumpUrl(): String? {
        return info.jumpUrl
    }
}
