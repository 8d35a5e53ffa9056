/*
 * Wraps the list of registration rewards, which defaults to empty.
 */
package com.teltador.melnolia.appbase.repositories.recommend.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RegisterRewardResp(
    @SerializedName("list")
    val list: List<RegisterRewardItem> = emptyList(),
) : Serializable {
    /**
     * An empty list is read as the reward having already been received.
     */
    fun haveReceived() = list.isEmpty()
}
