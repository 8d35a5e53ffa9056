package payment

import com.google.gson.annotations.SerializedName

/** The recharge result a WeChat mini program hands back (extMsg JSON). */
class RechargeCallback(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("diamond") val diamond: String = "",
)
