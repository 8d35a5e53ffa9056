/*
 * Models one Gson-parsed moment notification: who acted, on which moment or comment, the tips
 * text, and whether the original was deleted.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MomentNotification(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("comment")
        val comment: MomentComment? = null,
        @SerializedName("type")
        val type: Int,
        @SerializedName("tips")
        val tips: String,
        @SerializedName("time")
        val time: String,
        @SerializedName("from_user_info")
        val user: UserInfo?,
        @SerializedName("status")
        val status: Int = STATUS_NORMAL,
        @SerializedName("moment")
        val moment: Moment? = null
) : Serializable {

    /**
     * True only when status equals STATUS_DEL; the constructor default STATUS_NORMAL gives false.
     */
    fun isOriginDelete() = status == STATUS_DEL


    companion object {
        const val STATUS_NORMAL = 1
        const val STATUS_DEL = 2

        /**
         * Codes compared against type: comments or likes on a moment or on a comment, with
         * TYPE_NONE as zero.
         */
        const val TYPE_NONE = 0
        const val TYPE_MOMENT_COMMENT = 1
        const val TYPE_COMMENT_COMMENT = 2
        const val TYPE_MOMENT_LIKE = 3
        const val TYPE_COMMENT_LIKE = 4
    }
}
