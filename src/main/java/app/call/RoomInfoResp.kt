/*
 * Response body whose "room_list" holds room ids, null when the field is absent.
 */
package app.call

import com.google.gson.annotations.SerializedName

class RoomInfoResp(
    @SerializedName("room_list")
    val roomList: List<Long>? = null
)
