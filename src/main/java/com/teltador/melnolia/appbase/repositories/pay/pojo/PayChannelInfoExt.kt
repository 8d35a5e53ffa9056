/*
 * Adds optional per-channel parameters to a PayChannelInfo: a mini program id and path, an
 * extParam string and a payChannel number defaulting to -1.
 */
package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PayChannelInfoExt(
        @SerializedName("mini_program_path") val path : String = "",
        @SerializedName("mini_program_id") val miniProgramId : String = "",
        @SerializedName("extParam") val extParam : String? = "",
        @SerializedName("pay_channel") val payChannel : Int = -1
) : Serializable
