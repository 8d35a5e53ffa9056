/*
 * Gson model for one selectable price option; canSelect is read from the JSON key is_selected.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class PriceClassItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("is_selected")
    val canSelect: Boolean
)
