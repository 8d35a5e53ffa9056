/*
 * Holds the state of the video show screen: paged loading of recommended users, delayed visit
 * reports, the choice between chat and say-hi, relationship updates and video call button info.
 * Each result is published through its own LiveData. Visit reporting runs in this order:
 * startVisitUserTask records visitUid and schedules visitTask after 3000 ms, cancelVisitTask drops
 * a pending run, and visitUser reports through viewModelScope and marks the uid in visitedUsers on
 * success. loadNextUserList uses requesting and noMore as guards, so only one page request runs at
 * a time and loading stops after an empty page.
 */
package com.teltador.melnolia.mix.videoshow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserRelationshipUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.recommend.RecommendRepositories
import com.teltador.melnolia.appbase.repositories.user.RelationRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.checkCanSayHi2
import kotlinx.coroutines.launch

class VideoShowVM : ViewModel() {
    private val userRepo by lazy { UserRepositories() }
    private val relationRepo by lazy { RelationRepositories() }
    private val recommendRepo by lazy { RecommendRepositories() }
    private val momentRepo by lazy { MomentRepositories() }
    /**
     * Uid most recently scheduled for a visit report; 0 means none, and visitUser skips any
     * non-positive value.
     */
    var visitUid = 0L
    /**
     * Uids whose visit report succeeded; only the keys are checked.
     */
    val visitedUsers = mutableMapOf<Long, Boolean>()

    // Reports a visit to the current user; scheduled with a delay by startVisitUserTask
    private val visitTask = Runnable { visitUser() }
    /**
     * Set before the launch and cleared after the request finishes, whether it succeeded or not,
     * so overlapping page loads are blocked.
     */
    var requesting = false
    /**
     * Becomes true when a successful page comes back with an empty list, which stops all further
     * loads.
     */
    var noMore = false
    val userInfoLiveData = MutableLiveData<ApiResult<JBResponse<UserInfo>>>()
    val sayHiLiveData = MutableLiveData<ApiResult<Boolean>>()
    val videoCallInfoLiveData = MutableLiveData<VideoCallButtonInfo>()
    val relationshipLiveData = MutableLiveData<ApiResult<JBResponse<UserRelationshipUpdateResp>>>()
    val userListLiveData = MutableLiveData<List<UserInfo>>()

    private fun visitUser() {
        viewModelScope.launch {
            if (visitUid <= 0L) {
                return@launch
            }
            // Copies visitUid before suspending, so a later startVisitUserTask call cannot change
            // which uid gets marked as visited.
            val uid = visitUid
            val ret = userRepo.visitUser(uid, "video_show")
            if (ret.isSuccess()) {
                visitedUsers[uid] = true
            }
        }
    }

    var pageCursor: String = ""
    var pageToken: String = ""
    private var sourceTag: String? = null
    /**
     * Last page loaded; the next request asks for page + 1, so with page 1 the request is for page
     * 2.
     */
    var page = 1

    fun loadNextUserList() {
        val nextPage = page + 1
        FMLog.instance.debugWhenEnabled(
            "VideoShowVM",
            "getNextUserList requesting=$requesting, noMore=$noMore, page=$nextPage"
        )
        if (requesting || noMore) return
        requesting = true
        viewModelScope.launch {
            val result =
                recommendRepo.getRecommendUserList(
                    pageCursor,
                    pageToken,
                    0,
                    intArrayOf(18, 90),
                    sourceTag ?: "",
                    nextPage
                )
            // On failure page and noMore stay unchanged, so the next call retries the same page.
            if (result is ApiResult.ApiSuccess) {
                page = nextPage
                val apiResp = result.data
                val data = apiResp.data
                if (data != null) {
                    noMore = data.list.isEmpty()
                    // An empty page is not posted, so observers only ever receive non-empty lists.
                    if (data.list.isNotEmpty()) {
                        userListLiveData.value = data.list
                    }
                }
            }
            requesting = false
        }
    }

    fun chatOrSayHi(frag: BaseFragment, user: UserInfo) {
        // Users who allow private chat open the chat directly; otherwise the loading view is shown
        // and the say-hi check result is posted to sayHiLiveData.
        if (user.canPrivateChat) {
            Axis.getService(IMessageApiService::class.java)
                .toChat(frag.requireActivity(), user.uid, user.imAccId, user)
        } else {
            frag.showLoading()
            viewModelScope.launch {
                val sayHiResult =
                    Axis.getService(IUserApiService::class.java).checkCanSayHi2(
                        user.uid,
                        user.imAccId,
                        user
                    )
                sayHiLiveData.value = sayHiResult
            }
        }
    }

    fun startVisitUserTask(user: UserInfo) {
        // Skips the user if it is already the scheduled one or was already visited, so swiping
        // back to a reported user schedules nothing.
        if (user.uid == visitUid || visitedUsers.containsKey(user.uid)) {
            FMLog.instance.debug("VideoShowVM", "startVisitUserTask return")
            return
        }
        visitUid = user.uid
        FMLog.instance.debug("VideoShowVM", "startVisitUserTask uid=$visitUid")
        // visitTask is a single shared Runnable, and visitUser reads visitUid when it runs, so it
        // reports whichever user was set last.
        FMTaskExecutor.lazyInstance().submitDelayed(visitTask, 3000)
    }

    fun updateRelationship(userInfo: UserInfo) {
        viewModelScope.launch {
            val result = relationRepo.updateRelationship(userInfo)
            relationshipLiveData.value = result
        }
    }

    fun cancelVisitTask() {
        FMTaskExecutor.lazyInstance().cancelTask(visitTask)
    }

    fun getVideoCallButtonInfo(uid: Long) {
        viewModelScope.launch {
            val videoCallButtonInfoResp = userRepo.getVideoCallButtonInfo(2, uid)
            if (videoCallButtonInfoResp is ApiResult.ApiSuccess) {
                // Posts only a successful response with non-null data, after writing the requested
                // uid into its timestamp.
                videoCallButtonInfoResp.data.data?.apply {
                    this.timestamp = uid
                    videoCallInfoLiveData.value = this
                }
            }
        }
    }

    /**
     * Forgets the visited users when the ViewModel is destroyed; the framework cancels
     * viewModelScope coroutines at the same point.
     */
    override fun onCleared() {
        visitedUsers.clear()
    }
}
