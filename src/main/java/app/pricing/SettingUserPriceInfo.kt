/*
 * Gson model for a titled, typed price setting whose price is a mutable string.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class SettingUserPriceInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("price")
    var price: String,
)
