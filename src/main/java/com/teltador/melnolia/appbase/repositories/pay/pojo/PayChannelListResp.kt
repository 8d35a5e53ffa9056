/*
 * Wraps the channel list and an optional auth block.
 */
package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PayChannelListResp (
    @SerializedName("pay_channel_list") val list : List<PayChannelInfo> = emptyList(),
    @SerializedName("auth") val auth : PayAuth? = null
) : Serializable {
    /**
     * Transient body properties: Gson and Java serialization skip them, and equals and copy ignore
     * them.
     */
    @Transient
    var isFirstRecharge = 0
    @Transient
    var goodsId = ""
}
