package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.GetRelationshipResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserRelationshipUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import org.greenrobot.eventbus.EventBus
import app.event.UserRelationshipUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.redpoint.MainRedPointManager
import toast.ToastUtil
import util.ext.showToast

class RelationRepositories {

    companion object {

    }

    suspend fun getFollowersFansList(type: Int, page: Int): ApiResult<JBResponse<GetRelationshipResp>> {
        val result = withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(UserApi3::class.java).getFansFollowers(type, page)
            }.also {
                FMLog.debug("RelationRepositories", "getFollowersFansList type=$type, page=$page, result=$it")
            }
        }
        // Only a successful type 2 request clears the new-fans red point; failures keep the count.
        if (result is ApiResult.ApiSuccess && type == 2) MainRedPointManager.setNewFansNum(0)
        return result
    }

    /**
     * 更新用户关注状态
     * @param user
     * @param updateAuto 是否自动更新状态，如果为true则更新rep中对应userinfo的未确认前的状态关系，
     * 当rep返回结果时，对结果再进行一次同步data更新
     */
    suspend fun updateRelationship(user: UserInfo, updateAuto: Boolean = true): ApiResult<JBResponse<UserRelationshipUpdateResp>> {
        // Captured before the optimistic flip below, so the follow-or-unfollow choice and the
        // rollback on error both use the pre-click state.
        val oldRelationship = user.relationship
        //在rep请求前，先修改一次关系状态，提升UI状态的实时性（防止卡顿，只针对ui display做修改，业务执行rep返回的关系）
        if (updateAuto) {
            // Optimistic toggle pairs 0↔1 and 2↔3; any other value is left as is and then takes
            // the unfollow branch.
            when (oldRelationship) {
                1 -> {
                    user.updateRelationship(0)
                }
                0 -> {
                    user.updateRelationship(1)
                }
                3 -> {
                    user.updateRelationship(2)
                }
                2 -> {
                    user.updateRelationship(3)
                }
            }
        }
        // 0 means follow, 1 means unfollow; set inside the IO block and later sent in the update
        // event.
        var operate = 0
        val result = withContext(Dispatchers.IO) {
            // 0 / 2: not followed yet, so follow; otherwise unfollow
            (if (oldRelationship == 2 || oldRelationship == 0) {
                operate = 0
                NetCenter.safeApiCall { NetCenter.getService(UserApi3::class.java).followUser(user.uid) }
            } else {
                operate = 1
                NetCenter.safeApiCall { NetCenter.getService(UserApi3::class.java).unfollowUser(user.uid) }
            }).also {
                FMLog.debug("RelationRepositories", "updateRelationship user=${user.uid}, relation=$oldRelationship, auto=$updateAuto, result=$it")
            }
        }
        when (result) {
            is ApiResult.ApiSuccess -> {
                if (operate == 1) ToastUtil.showResource(R.string.relation_unfollow_success_tips)
                else ToastUtil.showResource(R.string.relation_follow_success_tips)
                val rel = result.data.data
                // With no data, the toast still shows, but the user keeps the optimistic value and
                // no event is posted.
                if (rel != null) {
                    if (updateAuto) user.updateRelationship(rel.relation)
                    EventBus.getDefault().post(UserRelationshipUpdateEvent(user.uid, operate, rel.relation) )
                }
            }
            is ApiResult.ApiError -> {
                if (updateAuto) user.updateRelationship(oldRelationship)	//因该值能确保代表与服务器的状态一致，则无需在通过这次请求再更新一次用户状态信息
                showToast(result.error.message)
            }
        }
        return result
    }

}
