/*
 * Represents a feed moment that Gson builds from snake_case JSON, with its counters and like state
 * exposed as KvoSource keys. The three fields tagged with KvoFieldAnnotation are changed in this
 * class only by calling setValue with the matching KVO_ constant, so those constants must equal
 * the annotation names. Like changes go through tryUpdateLikeStatusWithOperate, which picks
 * updateLike or updateUnlike. Comment counts move by one through incCommentNum and decCommentNum.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import app.common.ResourceUtils
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import util.ext.isNotBlank
import app.kvo.KvoSource
import java.io.Serializable

data class Moment(
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("uid")
    val uid: Long = 0,

    @SerializedName("content")
    val content: String = "",

    @SerializedName("floor_num")
    @KvoFieldAnnotation(name = KVO_COMMENT_NUM)
    val commentNum: Int = 0,

    @SerializedName("like_num")
    @KvoFieldAnnotation(name = KVO_LIKE_NUM)
    val likeNum: Int = 0,

    @SerializedName("is_top")
    val isTop: Int = 0,

    @SerializedName("is_recommend")
    val isRecommend: Int = 0,

    @SerializedName("current_city")
    var currentCity: String? = "",

    @SerializedName("is_like")
    @KvoFieldAnnotation(name = KVO_LIKED)
    val liked: Int = 0,

    @SerializedName("time")
    val time: String = "",

    @SerializedName("user_info")
    val user: UserInfo? = null,

    @SerializedName("images")
    val imageList: List<MomentMediaInfo> = emptyList(),

    @SerializedName("videos")
    val videoList: List<MomentMediaInfo> = emptyList(),
) : KvoSource(), Serializable {

    /**
     * The KVO_ strings are the keys passed to setValue and named in the field annotations, while
     * the LIKE_ values are how liked is encoded.
     */
    companion object {
        const val LIKE_FALSE = 0
        const val LIKE_TRUE = 1

        const val KVO_LIKED = "kvo_like"
        const val KVO_LIKE_NUM = "kvo_like_num"
        const val KVO_COMMENT_NUM = "kvo_comment_num"
    }

    /**
     * Uses the image placeholder string only when content is blank and images exist, so a moment
     * with blank content and only videos gives an empty string.
     */
    val notificationContent: String
        get() = if (content.isNotBlank()) {
            content
        } else if (imageList.isNotEmpty()) {
            ResourceUtils.getString(R.string.moment_ntf_content_image)
        } else {
            ""
        }

    val isLiked: Boolean
        get() = liked == LIKE_TRUE

    /**
     * Does nothing when operate already equals liked. Otherwise LIKE_TRUE likes and any other
     * value unlikes. For example, liked=0, likeNum=5 and operate=1 give likeNum 6 and liked 1.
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

    fun updateUnlike() {
        setValue(KVO_LIKE_NUM, likeNum - 1)
        setValue(KVO_LIKED, LIKE_FALSE)
    }

    fun decCommentNum() {
        setValue(KVO_COMMENT_NUM, commentNum - 1)
    }

    fun incCommentNum() {
        setValue(KVO_COMMENT_NUM, commentNum + 1)
    }
}
