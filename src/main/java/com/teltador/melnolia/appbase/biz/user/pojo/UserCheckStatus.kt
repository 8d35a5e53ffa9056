/*
 * Keeps the delete, ban and blacklist flags as raw ints and reports each one as true only when it
 * equals 1.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

/**
 * 获取用户的封禁和账号删除状态
 */

data class UserCheckStatus(
    @SerializedName("is_delete") private val isDelete: Int = 0,
    @SerializedName("is_banned") private val isBanned: Int = 0,
    @SerializedName("banned_tips") val bannedTips: String? = "",
    @SerializedName("is_black") private var isBlacked : Int = 0,


) {
    fun isBanned(): Boolean {
        return isBanned == 1
    }

    fun isBlacked(): Boolean {
        return isBlacked == 1
    }

    fun isDelete(): Boolean {
        return isDelete == 1
    }

    /**
     * Stores the int unchecked, so a value such as 2 makes isBlacked() return false.
     */
    fun setBlacked(blacked: Int) {
        isBlacked = blacked
    }

    /**
     * The Boolean form writes only 1 or 0.
     */
    fun setBlackedFlag(blacked: Boolean) {
        isBlacked = if (blacked) 1 else 0
    }
}
