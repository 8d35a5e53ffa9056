/*
 * Gson model of a points log page. The list stays null when absent, and each entry's missing
 * fields keep their defaults through Kotlin's generated no-argument constructor.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/** Page of points log entries. */
class PointsHistory(@SerializedName("list") val list: List<Item>? = null) {
    class Item(
        @SerializedName("title") val title: String = "",
        @SerializedName("points") val points: Float = 0f,
        @SerializedName("current_points") val currentPoints: Float = 0f,
        @SerializedName("create_time") val createTime: String = "",
        @SerializedName("status") val status: String = "",
    )
}
