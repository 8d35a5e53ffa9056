/*
 * Holds reward amounts and tip texts for verification steps, read from the JSON keys named in
 * SerializedName and cached by AuthUtil.getAuthRewordInfo. Being Serializable lets it be put into
 * an Intent or Bundle.
 */
package com.teltador.melnolia.appbase.biz.auth

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetAuthRewardInfoResp(
    // 手机实名认证奖励数量
    @SerializedName("phone_auth_reward") val phoneAuthRewardCoins: Int = 0,

    // 身份实名认证奖励金币数量
    @SerializedName("id_auth_reward") val idAuthRewardCoins: Int = 0,

    // 个人头像上传奖励钻石数量
    @SerializedName("avatar_auth_reward_diamonds") val avatarAuthRewardCoins: Int = 0,

    // 个人头像上传奖励积分数量
    @SerializedName("avatar_auth_reward_points") val avatarAuthRewardPoints: Int = 0,

    // 个人身份实名认证奖励积分数量
    @SerializedName("id_auth_reward_points") val idAuthRewardPoints: Int = 0,

    // 个人照片上传奖励说明
    @SerializedName("user_photo_upload_reward_tips") val userPhotoUploadRewardTips: String,

    // 个人资料完善奖励说明
    @SerializedName("user_info_fill_reward_tips") val userInfoFillRewardTips: String,

    ): Serializable
