/*
 * Carries a traffic-limit tip and an optional jump URL, judged valid by the tip alone.
 */
package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import util.ext.isNotBlank

/**
 * 获取流量限制提示数据返回
 */

data class GetTrafficLimitTipsResp(
    @SerializedName("limit_tips") val limitTips: String? = null, // 流量限制提示
    @SerializedName("jump_url") val jumpUrl: String? = null
): Serializable {
    fun isValid(): Boolean {
        // Only limitTips is checked, so a tip without any jumpUrl still counts as valid.
        return limitTips.isNotBlank()
    }
}
