/*
 * Each moment request runs on the IO dispatcher through NetCenter.safeApiCall, is logged with its
 * arguments and result, and returns the ApiResult unchanged. Write calls (post, comment, like,
 * delete comment, delete moment) add steps in a trailing also block after the IO work returns: on
 * success they post an EventBus event so other screens can update, and some show a toast. The
 * calls share no state except TAG, and none must be called before another. getMomentTabs is the
 * only member with no network call.
 */
package com.teltador.melnolia.appbase.repositories.moment

import android.text.SpannableStringBuilder
import app.api2.MomentApi
import app.event.MomentLikeEvent
import app.moment.DeleteMomentCommentEvent
import app.moment.DeleteMomentEvent
import app.moment.MomentCommentEvent
import app.moment.MomentPostSuccessEvent
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentComment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentCommentListResp
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentListResp
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentNotificationListResp
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentPostData
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentTabInfo
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtil
import util.ext.showToast

/**
 * holds no fields, so one instance or many behave the same; every suspend method switches to IO
 * itself, so callers may invoke them from the main thread.
 */
class MomentRepositories {

    suspend fun getMomentList(tabId: Int, uid: Long, page: Int, nearbyCode: String):
            ApiResult<JBResponse<MomentListResp>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            NetCenter.getService(MomentApi::class.java).getMomentList(tabId, uid, page, nearbyCode)
        }
        // logging runs whatever ret holds, so failed results are logged as well as successful
        // ones.
        FMLog.instance.info(TAG, "getMomentList tabId=$tabId, uid=$uid, code=$nearbyCode, page=$page, result=$ret")
        ret
    }

    suspend fun getMomentNtfUnreadNum():
            ApiResult<JBResponse<Int>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            NetCenter.getService(MomentApi::class.java).getNoticeNum()
        }
        FMLog.instance.info(TAG, "getMomentNtfUnreadNum result=$ret")
        ret
    }

    suspend fun getMomentNotificationList(page: Int)
    : ApiResult<JBResponse<MomentNotificationListResp>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            NetCenter.getService(MomentApi::class.java).getNoticeList(page)
        }
        FMLog.instance.info(TAG, "getMomentNotificationList page=$page, result=$ret")
        ret
    }

    suspend fun getMomentInfo(momentId: Long): ApiResult<JBResponse<Moment>> =
            withContext(Dispatchers.IO) {
                val ret =  NetCenter.safeApiCall {
                    NetCenter.getService(MomentApi::class.java).getMomentInfo(momentId)
                }
                FMLog.instance.info(TAG, "getMomentInfo id=$momentId, result=$ret")
                ret
            }

    suspend fun getMomentCommentList(id: Long, page: Int)
    : ApiResult<JBResponse<MomentCommentListResp>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            // the middle argument is always 0 here; only id and page come from the caller.
            NetCenter.getService(MomentApi::class.java).getMomentCommentList(id, 0, page)
        }
        FMLog.instance.info(TAG, "getMomentCommentList id=$id, page=$page, result=$ret")
        ret
    }

    suspend fun postMoment(data: MomentPostData): ApiResult<JBResponse<Moment>> =
            withContext(Dispatchers.IO) {
                // image urls are sent as one comma-separated string
                val sb = SpannableStringBuilder()
                // the comma is skipped after the last index, so urls a, b, c become "a,b,c" with
                // no trailing comma, and an empty imgList sends an empty string.
                data.imgList.forEachIndexed { index, img ->
                    sb.append(img.imgUrl)
                    if (index != data.imgList.size - 1) {
                        sb.append(",")
                    }
                }
                val ret = NetCenter.safeApiCall {
                    NetCenter.getService(MomentApi::class.java).postMoment(
                            data.content,
                            sb.toString(),
                            data.getPostVideoUrl(),
                            data.getPostSmallVideoUrl(),
                            data.audioUrl
                    )
                }
                FMLog.instance.info(TAG, "postMoment content=${data.content}, imgs=${sb.toString()}, " +
                        "videos=${data.getPostVideoUrl()}, smallVideos=${data.getPostSmallVideoUrl()}, " +
                        "audios=${data.audioUrl}, result=$ret")
                ret
            }.also {
                if (it is ApiResult.ApiSuccess) {
                    // the event is posted only when the response carries a moment; the server msg
                    // toast below is shown on any ApiSuccess, even without data.
                    it.data.data?.let { momentPost ->
                        EventBus.getDefault().post(MomentPostSuccessEvent(momentPost))
                    }
                    it.data.msg.showToast()
                }
            }

    suspend fun momentComment(momentId: Long, pid: Long, content: String):
            ApiResult<JBResponse<MomentComment>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            NetCenter.getService(MomentApi::class.java).postComment(momentId, pid, content)
        }
        FMLog.instance.info(TAG, "momentComment id=$momentId, pid=$pid, content=$content, result=$ret")
        ret
    }.also {
        // the event carries only momentId, so listeners must reload comments themselves rather
        // than receive the new comment.
        if (it.isSuccess()) {
            EventBus.getDefault().post(MomentCommentEvent(momentId))
        }
    }

    suspend fun likeMoment(id: Long, like: Int, showFailInfo: Boolean = true):
            ApiResult<JBResponse<Any>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            NetCenter.getService(MomentApi::class.java).likeMoment(id, like)
        }
        FMLog.instance.info(TAG, "likeMoment id=$id, like=$like, result=$ret")
        ret
    }.also {
        // on failure a toast appears only if showFailInfo is true and errorMessage returns
        // non-null; pass false to fail silently, for example when retrying a like in the
        // background.
        if (it.isSuccess()) {
            // like is passed through unchanged to both the request and the event, so listeners see
            // the same value the server received.
            EventBus.getDefault().post(MomentLikeEvent(id, like))
        } else if (showFailInfo) {
            it.errorMessage()?.let { message ->
                message.showToast()
            }
        }
    }

    /**
     * returns a fixed list of two tabs with ids 1 and 2, the same every call.
     */
    fun getMomentTabs(): List<MomentTabInfo> {
        return listOf(
                MomentTabInfo(1, "关注", "", 0),
                MomentTabInfo(2, "推荐", "", 1)
        )
    }

    suspend fun deleteMomentComment(momentId: Long, commentId: Long):
            ApiResult<JBResponse<Any>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            // only commentId is sent to the server; momentId is used just for the log line and the
            // event.
            NetCenter.getService(MomentApi::class.java).deleteComment(commentId)
        }
        FMLog.instance.info(TAG, "deleteMomentComment moment=$momentId, comment=$commentId, result=$ret")
        ret
    }.also {
        if (it.isSuccess()) {
            EventBus.getDefault().post(DeleteMomentCommentEvent(momentId, commentId))
        }
    }


    suspend fun deleteMoment(id: Long):
            ApiResult<JBResponse<Any>> = withContext(Dispatchers.IO) {
        val ret =  NetCenter.safeApiCall {
            NetCenter.getService(MomentApi::class.java).deleteMoment(id)
        }
        FMLog.instance.info(TAG, "deleteMoment id=$id, result=$ret")
        ret
    }.also {
        if (it.isSuccess()) {
            EventBus.getDefault().post(DeleteMomentEvent(id))
            // the success toast uses a fixed string resource, unlike postMoment, which shows the
            // server's msg.
            ToastUtil.showToast(R.string.moment_del_success_tips)
        }
    }

    companion object {
        /**
         * shared tag for every log line in this class, so all moment requests can be filtered
         * together.
         */
        private const val TAG = "MomentRepositories"
    }
}
