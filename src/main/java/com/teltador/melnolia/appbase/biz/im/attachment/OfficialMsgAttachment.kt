/*
 * Carries an OfficialMessageBean as a custom IM attachment; packData serializes the whole bean
 * with GsonUtil and stores the result under the single key officialMessage.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.common.GsonUtil
import com.teltador.melnolia.appbase.biz.im.data.OfficialMessageBean
import org.json.JSONObject

/**
 * IM 官方消息
 */
class OfficialMsgAttachment(val officialMessageBean : OfficialMessageBean) : BaseCustomAttachment(1105, 1105){

    companion object {
        const val KEY_MSG = "officialMessage"
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(KEY_MSG, GsonUtil.toJson(officialMessageBean))
        return data
    }

}
