/*
 * Carries a call-pairing message decoded from JSON: the remote user's profile, call and pricing
 * details, and pairing settings. Two computed properties derive values from these fields.
 * remoteUser packs the profile fields into a UserInfo, and roomSource maps pairType to a numeric
 * source.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * imAccId reads the JSON key imId. startCallEnterFull defaults to 1, while the other ints default
 * to 0.
 */
data class IMMsgCallPair(
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("age") val age: Int = 0,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("online") val online: Int = 0,
    @SerializedName("imId") val imAccId: String = "",
    @SerializedName("newRegister") val newRegister: Int = 0,
    @SerializedName("callType") val callType: Int = 0,
    @SerializedName("btnMsg") val btnMsg: String = "",
    @SerializedName("expense") val expense: String = "",
    @SerializedName("timeLimit") val timeLimit: Int = 0,
    @SerializedName("pair_title") var pairTitle: String? = "",
    @SerializedName("start_call_enter_full") var startCallEnterFull: Int = 1,
    @SerializedName("pair_type") var pairType: Int = PAIR_TYPE_VIDEO_PAIR,
    @SerializedName("is_free") var isFree: Int? = 0,
    @SerializedName("pair_id") var pairId: Long = 0
) : Serializable {
    companion object {
        /**
         * These are two ignore-type codes, cancel and timeout. No field of this class stores them.
         */
        const val IGNORE_TYPE_CANCEL = 0
        const val IGNORE_TYPE_TIMEOUT = 1

        /**
         * These are the pairType values.
         */
        const val PAIR_TYPE_VIDEO_PAIR = 0
        /**
         * pairType defaults to PAIR_TYPE_VIDEO_PAIR, so roomSource gives 1 unless pair_type is 1,
         * which gives 5.
         */
        const val PAIR_TYPE_FAST_PAIR = 1
    }

    /**
     * Builds a new UserInfo on each read from uid, imAccId, avatar, nickname and age. No other
     * field is passed.
     */
    val remoteUser: UserInfo
        get() = UserInfo(
            uid = uid,
            imAccId = imAccId,
            avatar = avatar,
            nickname = nickname,
            age = age
        )

    // Derived from the current pair type: fast pair -> 5, otherwise 1
    val roomSource: Int
        get() = if (pairType == PAIR_TYPE_FAST_PAIR) 5 else 1
}
