/*
 * Holds a page of TV wall broadcasts along with a normal_duration value from the same JSON.
 */
package com.teltador.melnolia.appbase.repositories.recommend.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TvWallBroadcastListResp(
    @SerializedName("normal_duration")
    val normalDuration: Int,
    @SerializedName("items")
    val list: List<TvWallBroadcastInfo>? = emptyList(),
) : Serializable {
    /**
     * orEmpty turns a null list, such as an explicit JSON null, into an empty one.
     */
    fun getBroadcastList() = list.orEmpty()
}
