/*
 * Holds the order and signing fields of a unified payment response, each read from its own JSON
 * key, plus an optional nested SandPayOrder.
 */
package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; appId is the only
 * non-null field, and the others default to null.
 */
data class PayUnifiedRespV2Data(
        @SerializedName("appId") val appId: String = "", //应用ID
        @SerializedName("tradeNo") val tradeNo: String? = null, //商户订单号
        @SerializedName("partnerId") val partnerId: String? = null, //商家id
        @SerializedName("nonceStr") val nonceStr: String? = null, //随机串
        @SerializedName("timeStamp") val timeStamp: String? = null, //时间戳
        @SerializedName("paySign") val paySign: String? = null,
        @SerializedName("packageValue") val packageValue: String? = null,
        @SerializedName("prepayId") val prepayId: String? = null,
        @SerializedName("signType") val signType: String? = null,
        @SerializedName("body") val body: String? = null,
        @SerializedName("sandpay_order_json") val sandPayOrderJson: SandPayOrder? = null
):Serializable
