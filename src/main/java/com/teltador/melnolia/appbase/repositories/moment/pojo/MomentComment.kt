/*
 * Represents a comment on a moment that Gson builds from JSON, and it can nest the comment it
 * replies to through parentComment. Its like count and like flag are updated through
 * KvoSource.setValue under the KVO_ keys that match the field annotations.
 * tryUpdateLikeStatusWithOperate chooses between updateLike and updateUnlike.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import app.kvo.KvoSource
import java.io.Serializable

data class MomentComment(
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("uid")
    val uid: Long = 0,

    @SerializedName("moment_id")
    val momentId: Long = 0,

    @SerializedName("content")
    val content: String = "",

    @SerializedName("like_num")
    @KvoFieldAnnotation(name = KVO_LIKE_NUM)
    val likeNum: Int = 0,

    @SerializedName("is_like")
    @KvoFieldAnnotation(name = KVO_LIKED)
    val liked: Int = 0,

    @SerializedName("time")
    val time: String = "",

    @SerializedName("user_info")
    val user: UserInfo? = null,

    @SerializedName("parent_comment")
    val parentComment: MomentComment? = null

) : KvoSource(), Serializable {

    companion object {
        const val LIKE_FALSE = 0
        const val LIKE_TRUE = 1

        const val KVO_LIKED = "kvo_like"
        const val KVO_LIKE_NUM = "kvo_like_num"
    }

    val isLiked: Boolean
        get() = liked == LIKE_TRUE

    /**
     * Returns early when operate matches liked, so sending the same state twice never shifts
     * likeNum twice. Any operate other than LIKE_TRUE unlikes.
     */
    fun tryUpdateLikeStatusWithOperate(operate: Int) {
        if (operate == liked) return

        if (operate == LIKE_TRUE) {
            updateLike()
        } else {
            updateUnlike()
        }
    }

    fun updateLike() {
        setValue(KVO_LIKE_NUM, likeNum + 1)
        setValue(KVO_LIKED, LIKE_TRUE)
    }

    /**
     * Sets likeNum to one less than its current value, so 3 becomes 2, and then sets the flag to
     * LIKE_FALSE.
     */
    fun updateUnlike() {
        setValue(KVO_LIKE_NUM, likeNum - 1)
        setValue(KVO_LIKED, LIKE_FALSE)
    }
}
