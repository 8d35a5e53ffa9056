/*
 * Carries a call's pay-type change, the pay_type code plus cname, with constants for the three
 * codes and a parser that builds it from a JSON string.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import app.common.GsonUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * pay_type // 收费类型: 1-付费，2-免费，3-混合
 */
data class IMNtfCallPayTypeChange(
    @SerializedName("pay_type")
    val payType: Int,
    @SerializedName("cname")
    val cname: String,
) : Serializable
{

        companion object {
            const val TYPE_PAY = 1
            const val TYPE_FREE = 2
            const val TYPE_MIX = 3


            /**
             * Returns whatever GsonUtil.fromJson yields, and payType is not checked against the
             * three constants.
             */
            fun fromJson(json: String): IMNtfCallPayTypeChange? {
                return GsonUtil.fromJson(json, IMNtfCallPayTypeChange::class.java)
            }
        }
}
