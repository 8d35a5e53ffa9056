/*
 * Pairs a payment response's data block with its ext block; neither is nullable or defaulted.
 */
package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PayUnifiedRespV2(
        @SerializedName("data") val data: PayUnifiedRespV2Data,
        @SerializedName("ext") val ext: PayUnifiedRespV2Ext
):Serializable
