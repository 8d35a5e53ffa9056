package app.userlevel

import app.common.GsonUtil
import com.google.gson.annotations.SerializedName

/**
 * Each field is read from the snake_case JSON key named in its @SerializedName; parsing goes through
 * GsonUtil.
 */
data class NtfUserLevelUpgrade(@SerializedName("level") val level: Int,
                               @SerializedName("level_icon") val levelIcon: String,
                               @SerializedName("icon") val icon: String,
                               @SerializedName("message") val message: String,
                               @SerializedName("privilege_desc") val privilegeDesc: String) {

    companion object {
        fun fromJson(json: String): NtfUserLevelUpgrade {
            return GsonUtil.fromJson(json, NtfUserLevelUpgrade::class.java)!!
        }
    }
}
