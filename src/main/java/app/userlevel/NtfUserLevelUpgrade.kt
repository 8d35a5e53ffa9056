package app.userlevel

import app.common.GsonUtil
import json.JsonName

/**
 * Each field is read from the snake_case JSON key named in its JsonName; parsing goes through
 * GsonUtil.
 */
data class NtfUserLevelUpgrade(@JsonName("level") val level: Int,
                               @JsonName("level_icon") val levelIcon: String,
                               @JsonName("icon") val icon: String,
                               @JsonName("message") val message: String,
                               @JsonName("privilege_desc") val privilegeDesc: String) {

    companion object {
        fun fromJson(json: String): NtfUserLevelUpgrade {
            return GsonUtil.fromJson(json, NtfUserLevelUpgrade::class.java)
        }
    }
}
