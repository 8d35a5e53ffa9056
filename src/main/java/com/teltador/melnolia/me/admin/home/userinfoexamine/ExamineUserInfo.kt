/*
 * Holds one profile-review record as Gson maps it from its JSON keys, and as a Serializable it can
 * be passed whole between components. Several keys map to differently named properties, so
 * created_at becomes createTime and username becomes nickname. The companion object adds named
 * integer codes in two families: the TYPE_ ones and the rest.
 */
package com.teltador.melnolia.me.admin.home.userinfoexamine

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 资料审核
 */
data class ExamineUserInfo (
    @SerializedName("id"         ) val id         :Long,
    @SerializedName("uid"        ) val uid        :Long,
    @SerializedName("type"       ) val type       :Int, //审核大类
    @SerializedName("new_content"    ) val newContent    :String?,
    @SerializedName("original_content" ) val originalContent:String?,
    @SerializedName("status" ) val status:Int,
    @SerializedName("examine_time"  ) val examineTime:String,
    @SerializedName("reject_id" ) val rejectId:Int,
    @SerializedName("admin_id"  ) val adminId:Int,
    @SerializedName("remark"  ) val remark:String,
    @SerializedName("created_at"  ) val createTime:String?,
    @SerializedName("updated_at"  ) val updatedAt:String?,
    @SerializedName("deleted_at"  ) val deletedAt:String?,
    @SerializedName("txt"        ) val txt        :String?,
    @SerializedName("username"     ) val nickname     :String?,
    @SerializedName("sex"        ) val sex        :Int,
    @SerializedName("age"        ) val age        :Int,
) : Serializable{
    /**
     * These are const vals, so each use is replaced by its number when compiled, and changing a
     * value needs every caller rebuilt.
     */
    companion object {
        const val AD: Int = 1 //广告
        const val VIOLATE: Int = 2 //违规
        /**
         * Same value as VIOLATE (2), so a bare 2 matches both names; comparisons must use the
         * constant from the family that fits the field being checked.
         */
        const val TYPE_AUDIO_SINCERE: Int = 2 //语音
        const val SEX: Int = 3 //性别
        /**
         * Shares 3 with SEX.
         */
        const val TYPE_IMAGE_LIST: Int = 3 //图片/相册
        const val TYPE_AVATAR: Int = 4 //头像
        const val ABUSE: Int = 4 //滥用
        const val TYPE_DECLARATION: Int = 5 //宣言
        const val PAY_USER: Int = 5 //付费用户
        const val UNDER_AGE: Int = 6 //未成年
        /**
         * Shares 1 with AD, though it is declared among codes numbered from 6.
         */
        const val TYPE_NAME: Int = 1 //昵称
        const val PAY_GUIDE_UNDERLINE: Int = 7 //下线导诊
        const val PAY_GUIDE: Int = 8 //付费导诊
        /**
         * Unlabelled, and the numbers continue past it without gaps up to 14.
         */
        const val CUSTOM: Int = 9
        const val MAY_ON_HOOK: Int = 10 //可能挂机
        const val PATCH_SEND_MSG: Int = 11 //补发留言
        const val PAY_FOR_CONTACT_GUIDE: Int = 12
        const val MSG_BLOCK_FOR_PLAT_GUIDE: Int = 13 // 门槛导诊
        const val ROMANCE_UNDERLINE_GUIDE: Int = 14 // 自由恋爱下线导诊

    }
}
