package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import ud.c_2
import java.io.Serializable

data class MomentNotification(
        @c_2("id")
        val id: Long = 0,
        @c_2("comment")
        val comment: MomentComment? = null,
        @c_2("type")
        val type: Int,
        @c_2("tips")
        val tips: String,
        @c_2("time")
        val time: String,
        @c_2("from_user_info")
        val user: UserInfo?,
        @c_2("status")
        val status: Int = STATUS_NORMAL,
        @c_2("moment")
        val moment: Moment? = null
) : Serializable {

    /**
     * True only for STATUS_DEL; a missing status defaults to STATUS_NORMAL.
     */
    fun isOriginDelete() = status == STATUS_DEL


    companion object {
        const val STATUS_NORMAL = 1
        const val STATUS_DEL = 2

        /**
         * Values of type: comments and likes on a moment or a comment.
         */
        const val TYPE_NONE = 0
        const val TYPE_MOMENT_COMMENT = 1
        const val TYPE_COMMENT_COMMENT = 2
        const val TYPE_MOMENT_LIKE = 3
        const val TYPE_COMMENT_LIKE = 4
    }
}
