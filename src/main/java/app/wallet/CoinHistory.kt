/*
 * Gson model of a coin log page. The list stays null when absent, and each entry's missing fields
 * keep their defaults through Kotlin's generated no-argument constructor.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/** Page of coin log entries. */
class CoinHistory(@SerializedName("list") val list: List<Item>? = null) {
    class Item(
        @SerializedName("title") val title: String = "",
        @SerializedName("units") val units: Float = 0f,
        @SerializedName("extra_units") val extraUnits: Float = 0f,
        @SerializedName("current_units") val currentUnits: Float = 0f,
        @SerializedName("create_time") val createTime: String = "",
    )
}
