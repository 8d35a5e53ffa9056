package app.pricing

import com.google.gson.annotations.SerializedName

/** The user's call prices by type, with a note shown above them. */
class PriceInfo(
    @SerializedName("info")
    val info: String = "",
    @SerializedName("items")
    val items: List<SettingUserPriceInfo> = emptyList(),
)
