/*
 * Wraps the user-related server calls in suspend methods that run the request on Dispatchers.IO
 * and hand back the ApiResult to the caller. Most methods only forward their arguments to a
 * matching result function. Some also apply a successful response to shared local state before
 * returning: AccountModel's cached own UserInfo, the ObjectBox user table, or
 * MainRedPointManager's counters. Some post an EventBus or EventPoster event. The private helpers
 * at the end build each request through NetCenter and UserApi3, using safeApiCall for JBResponse
 * bodies and safePbApiCall for unwrapped protobuf replies, and most of them log the outcome.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.account.AccountManager
import app.api.ProfileEditRequest
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserPictureUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import app.db.objectbox.ObjectBoxHelper
import org.greenrobot.eventbus.EventBus
import app.event.CleanRedNumEvent
import app.event.EventPoster
import app.event.UidFlagEvent
import app.event.UserBlackStatusEvent
import app.event.UserStatusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.userinfo.HideOnlineStatusRsp
import app.redpoint.MainRedPointManager
import app.account2.AccountModel
import app.api2.UserApi3
import app.api2.checkExchangeWechatVisible
import app.api2.checkIsHideOnlineStatus
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.CheckCanSayHiResp
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.CheckUserAuthResp
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleReq
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleRsp
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusReq
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusRsp
import com.teltador.melnolia.appbase.biz.auth.GetAuthRewardInfoResp
import com.teltador.melnolia.appbase.biz.sayhi.GetBatchGreetListResp
import com.teltador.melnolia.appbase.biz.user.pojo.BlackUserListResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetAllSayHiSettingsResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserLevelInfoResp
import com.teltador.melnolia.appbase.repositories.user.appLaunch as appLaunchResult
import com.teltador.melnolia.appbase.repositories.user.avatarAuth as avatarAuthResult
import com.teltador.melnolia.appbase.repositories.user.batchSayHi as batchSayHiResult
import com.teltador.melnolia.appbase.repositories.user.bindInvitationCode as bindInvitationCodeResult
import com.teltador.melnolia.appbase.repositories.user.deleteAccount as deleteAccountResult
import com.teltador.melnolia.appbase.repositories.user.deleteIntimacyUser as deleteIntimacyUserResult
import com.teltador.melnolia.appbase.repositories.user.faceAuth as faceAuthResult
import com.teltador.melnolia.appbase.repositories.user.getAiChatTips as getAiChatTipsResult
import com.teltador.melnolia.appbase.repositories.user.getHideOnlineStatusListImpl as getHideOnlineStatusListResult
import com.teltador.melnolia.appbase.repositories.user.getIntimacyUserListImpl as getIntimacyUserListResult
import com.teltador.melnolia.appbase.repositories.user.getRecentChatListImpl as getRecentChatListResult
import com.teltador.melnolia.appbase.repositories.user.getRedNumImpl as getRedNumResult
import com.teltador.melnolia.appbase.repositories.user.getTagListImpl as getTagListResult
import com.teltador.melnolia.appbase.repositories.user.getUserBackpackListLogged as getUserBackpackListResult
import com.teltador.melnolia.appbase.repositories.user.getUserGreetingListLogged as getUserGreetingListResult
import com.teltador.melnolia.appbase.repositories.user.getUserInfoByImIdLogged as getUserInfoByImIdResult
import com.teltador.melnolia.appbase.repositories.user.getUserInfoLogged as getUserInfoResult
import com.teltador.melnolia.appbase.repositories.user.getUserRemarkListLogged as getUserRemarkListResult
import com.teltador.melnolia.appbase.repositories.user.replyExchangeWechat as replyExchangeWechatResult
import com.teltador.melnolia.appbase.repositories.user.setWechatInfo as setWechatInfoResult
import com.teltador.melnolia.appbase.repositories.user.searchUser as searchUserResult
import com.teltador.melnolia.appbase.repositories.user.setUserTagList as setUserTagListResult
import com.teltador.melnolia.appbase.repositories.user.updateRemarks as updateRemarksResult

/**
 * Has no fields of its own, so every instance behaves the same. All state the methods change lives
 * in AccountModel, ObjectBoxHelper and MainRedPointManager.
 */
class UserRepositories {

    // 获取用户信息
    suspend fun getUserInfo(uid: Long,token:String): ApiResult<JBResponse<UserInfo>> {
        // The request runs on Dispatchers.IO, while the caching below runs back in the caller's
        // context once withContext returns.
        val result = withContext(Dispatchers.IO) {
            getUserInfoResult(uid,token)
        }
        // Only a success with a non-null body reaches local storage; failures and empty bodies are
        // returned untouched.
        if (result is ApiResult.ApiSuccess) {
            (result.data as? JBResponse<UserInfo>)?.data?.let { data ->
                if (uid == AccountManager.uid){
                    // The logged-in user's own profile is written to AccountModel's cache. Any
                    // other uid goes to the ObjectBox user table as an asynchronous write.
                    AccountModel.updateUserInfoCache(data)
                }else{
                    // When getUserInfoDao() returns null the write is skipped, and the caller
                    // still gets the result.
                    ObjectBoxHelper.getUserInfoDao()?.updateUserInfoAsync(data)
                }
            }
        }
        return result
    }

    suspend fun getUserInfoByImId(imId:String,token:String): ApiResult<JBResponse<UserInfo>> {
        // Works like getUserInfo but recognises the own account by IM id. When AccountModel holds
        // no user info, the comparison is against null and fails, so every profile, the own one
        // included, is written to the ObjectBox table.
        val result = withContext(Dispatchers.IO) {
            getUserInfoByImIdResult(imId, token)
        }
        if (result is ApiResult.ApiSuccess) {
            (result.data as? JBResponse<UserInfo>)?.data?.let { data ->
                if (imId == AccountModel.getUserInfo()?.imAccId){
                    AccountModel.updateUserInfoCache(data)
                }else{
                    ObjectBoxHelper.getUserInfoDao()?.updateUserInfoAsync(data)
                }
            }
        }
        return result
    }

    // 获取用户状态
    suspend fun getUserStatus(uid: Long, type: Int): ApiResult<JBResponse<UserCheckStatus>> {
        // The type argument is not sent with the request; it is only carried into UserStatusEvent.
        val result = withContext(Dispatchers.IO) {
            getUserStatusResult(uid)
        }
        if (result is ApiResult.ApiSuccess) {
            val data = result.data.data
            // An event is posted only for a deleted or banned account. A normal status, or a null
            // body, posts nothing.
            if (data != null && (data.isDelete() || data.isBanned())) {
                EventBus.getDefault().post(UserStatusEvent(uid, data, type))
            }
        }
        return result
    }

    // 获取标签列表
    suspend fun getTagList(type: Int, page: Int) = withContext(Dispatchers.IO) {
        // Plain pass-through on IO with no local side effects; the return type is inferred from
        // the result function.
        getTagListResult(type, page)
    }

    // 获取用户已设置标签
    suspend fun getUserTags(uid: Long, type: Int): ApiResult<JBResponse<GetUserTagsResp>> {
        val result = withContext(Dispatchers.IO) {
            getUserTagsResult(uid, type)
        }
        // The response object is changed in place before it is returned, so callers read the
        // derived counts or max from the same object.
        if (result is ApiResult.ApiSuccess) {
            result.data.data?.let {
                // A type other than 0, 1 or 2 leaves the response as the server sent it.
                when (type) {
                    0 -> {
                        // Type 0 counts both kinds of tag. For tag types [1, 1, 2, 3],
                        // personalityTagsNum becomes 2 and interestTagsNum becomes 1, and the
                        // type-3 tag is not counted.
                        var interestTagsNumber = 0
                        var tagsNumber = 0
                        it.tagList.forEach {
                            if (it.type == 1) {
                                tagsNumber++
                            } else if (it.type == 2) {
                                interestTagsNumber++
                            }
                        }
                        it.interestTagsNum = interestTagsNumber
                        it.personalityTagsNum = tagsNumber
                    }
                    1 -> {
                        // Type 1 copies the personality limit into the shared max field and type 2
                        // copies the interest limit, so max holds the limit of whichever list was
                        // requested.
                        it.max = it.personalityMax
                    }
                    2 -> {
                        it.max = it.interestMax
                    }
                }
            }
        }
        return result
    }

    // 批量保存标签
    suspend fun setUserTagList(type: Int, tags: String) = withContext(Dispatchers.IO) {
        setUserTagListResult(type, tags)
    }

    // 隐身
    suspend fun hideOnlineStatus(uid: Long, hide: Boolean): ApiResult<HideOnlineStatusRsp> {
        val result = withContext(Dispatchers.IO) {
            hideOnlineStatusResult(uid, hide)
        }
        // UidFlagEvent carries the hide flag the caller asked for, not a value read from the
        // response.
        if (result.isSuccess()) {
            EventBus.getDefault().post(UidFlagEvent(uid, hide))
        }
        return result
    }

    // 获取新粉丝数
    suspend fun newFansNum(): ApiResult<JBResponse<Int>> {
        val result = withContext(Dispatchers.IO) {
            newFansNumResult()
        }
        if (result is ApiResult.ApiSuccess) {
            // Only a non-null count reaches MainRedPointManager; a null body leaves the stored
            // count unchanged.
            result.data.data?.let { MainRedPointManager.setNewFansNum(it) }
        }
        return result
    }

    // 获取最近聊天
    suspend fun getRecentChatList() = withContext(Dispatchers.IO) {
        getRecentChatListResult()
    }

    /**
     * When no uid is given, 0 is forwarded to getRedNumResult as is.
     */
    suspend fun getRedNum(type: Int, uid: Long = 0) = withContext(Dispatchers.IO) {
        getRedNumResult(type, uid)
    }

    suspend fun cleanRedNum(type: Int): ApiResult<JBResponse<Any>> {
        val result = withContext(Dispatchers.IO) {
            cleanRedNumResult(type)
        }
        // Only type 1 posts CleanRedNumEvent. Other types are cleared on the server without
        // notifying any listener.
        if (result.isSuccess() && type == 1) {
            EventBus.getDefault().post(CleanRedNumEvent())
        }
        return result
    }

    // 修改资料，成功后同步到本地缓存的用户信息
    suspend fun updateUserInfo(request: ProfileEditRequest): ApiResult<JBResponse<UserUpdateResp>> {
        val result = withContext(Dispatchers.IO) {
            updateUserInfoResult(request)
        }
        if (result is ApiResult.ApiSuccess) {
            // Without response data or a cached own UserInfo, the method returns here. In that
            // case the local cache is not changed and the request is not posted on EventBus.
            val data = result.data.data ?: return result
            val userInfo = AccountModel.getUserInfo()?:return result
            // Each branch writes the value the client sent into the cached UserInfo. The sincere,
            // avatar, nickname and declaration branches also copy the matching status field from
            // the response. A branch whose request field is null changes nothing.
            when (request.editType) {
                "sincere" -> {
                    if (request.sincere != null && request.sincereDuration != null) {
                        // The status comes from the server response, while the sincere value and
                        // its duration come from the request.
                        userInfo.sincereStatus = data.sincereStatus
                        userInfo.updateSincere(request.sincere,request.sincereDuration)
                    }
                }
                "avatar" -> {
                    if (request.avatar != null) {
                        userInfo.avatarStatus = data.avatarStatus
                        userInfo.updateAvatar(request.avatar)
                        // When the response sets avatarToast, the cached avatar auth value is set
                        // to 0 after the new avatar is stored.
                        if (data.avatarToast){
                            userInfo.updateAvatarAuth(0)
                        }
                    }
                }
                "nickname" -> {
                    if (request.username != null) {
                        userInfo.nicknameStatus = data.nicknameStatus
                        userInfo.updateNickname(request.username)
                    }
                }
                "emotional" -> {
                    if (request.emotionalState != null) {
                        userInfo.updateEmotionalState(request.emotionalState)
                    }
                }
                "zodiacs" -> {
                    if (request.zodiacs != null) {
                        userInfo.updateZodiacs(request.zodiacs)
                    }
                }
                "constellation" -> {
                    if (request.constellation != null) {
                        userInfo.updateConstellation(request.constellation)
                    }
                }
                "hometown" -> {
                    if (request.province != null && request.city != null) {
                        userInfo.updateHometown(request.province!!,request.city!!)
                    }
                }
                "declaration" -> {
                    if (request.declaration != null) {
                        userInfo.declarationStatus = data.declarationStatus
                        userInfo.updateDeclaration(request.declaration)
                    }
                }
                "occupation" -> {
                    if (request.occupation != null) {
                        userInfo.updateOccupation(request.occupation)
                    }
                }
                "income" -> {
                    if (request.income != null) {
                        userInfo.updateIncome(request.income)
                    }
                }
                "height" -> {
                    if (request.car != null) {
                        userInfo.updateHeight(request.car.toFloat())
                    }
                }
                "weight" -> {
                    if (request.weight != null) {
                        userInfo.updateWeight(request.weight.toFloat())
                    }
                }
                "age" -> {
                    if (request.age != null) {
                        userInfo.updateAge(request.age)
                    }
                }
                else ->{

                }
            }
            // The request itself is posted as the event after every successful edit that passed
            // the checks above. This includes edit types that fall into the empty else branch.
            EventBus.getDefault().post(request)
        }
        // editType is written into result.value on failures too, so a failed result still names
        // the edit it came from.
        result.value = request.editType
        return result
    }

    suspend fun updateUserPictures(type: String, imgs: List<String>): ApiResult<JBResponse<UserPictureUpdateResp>> {
        val result = withContext(Dispatchers.IO) {
            updateUserPicturesResult(type, imgs)
        }
        if (result is ApiResult.ApiSuccess) {
            val data = result.data.data
            if (data != null) {
                // For "add", the picture list returned by the server is preferred, and the
                // submitted imgs are used only when that list is empty.
                if ("add" == type) {
                    if (data.pictures.isNotEmpty()){
                        AccountModel.getUserInfo()?.addPictureList(data.pictures)
                    }else{
                        AccountModel.getUserInfo()?.addPictureList(imgs)
                    }
                } else {
                    // Any type value other than "add" is treated as a delete of the submitted
                    // imgs. When there is no cached user info, no branch changes anything.
                    AccountModel.getUserInfo()?.delPictureList(imgs)
                }
            }
        }
        return result
    }


    suspend fun getAiChatTips(uid: Long) = withContext(Dispatchers.IO) {
        getAiChatTipsResult(uid)
    }

    suspend fun checkUserAuth(type: Int) = withContext(Dispatchers.IO) {
        checkUserAuthResult(type)
    }

    suspend fun avatarAuth(imgUrl: String) = withContext(Dispatchers.IO) {
        avatarAuthResult(imgUrl)
    }

    suspend fun bindPhone(phone: String, code: String, accessToken: String) = withContext(Dispatchers.IO) {
        // Calls NetCenter.safeApiCall inline instead of going through a result helper, and logs
        // nothing.
        NetCenter.safeApiCall { NetCenter.getService(UserApi3::class.java).bindPhone(phone, code, accessToken) }
    }

    suspend fun idAuth(idNo: String, name: String) = withContext(Dispatchers.IO) {
        idAuthResult(idNo, name)
    }

    suspend fun faceAuth(idNo: String, name: String) = withContext(Dispatchers.IO) {
        faceAuthResult(idNo, name)
    }

    suspend fun phoneAuth(mobile: String, name: String, idCard: String) =
        withContext(Dispatchers.IO) {
            phoneAuthResult(mobile, name, idCard)
        }

    suspend fun getUserGreetingList() = withContext(Dispatchers.IO) {
        getUserGreetingListResult()
    }

    suspend fun getWealthLevelInfo() = withContext(Dispatchers.IO) {
        getWealthLevelInfoResult()
    }

    suspend fun getCharmLevelInfo() = withContext(Dispatchers.IO) {
        getCharmLevelInfoResult()
    }

    suspend fun setWechatInfo(wechat: String, screenshot: String) = withContext(Dispatchers.IO) {
        setWechatInfoResult(wechat, screenshot)
    }

    suspend fun getWechatInfo() = withContext(Dispatchers.IO) {
        getWechatInfoResult()
    }

    /**
     * The result function takes (uids, isBatch, aiText), an order that differs from this method's
     * parameters.
     */
    suspend fun batchSayHi(isBatch: Int, uids: List<Long>, aiText: String) = withContext(Dispatchers.IO) {
        batchSayHiResult(uids, isBatch, aiText)
    }

    suspend fun getBatchSayHiUserList(isInit: Boolean) = withContext(Dispatchers.IO) {
        getBatchSayHiUserListResult(isInit)
    }

    suspend fun checkExchangeWechatVisible(uid: Long) = withContext(Dispatchers.IO) {
        checkExchangeWechatVisibleResult(uid)
    }

    suspend fun replyExchangeWechat(agree: Boolean, exchangeId: String?) = withContext(Dispatchers.IO) {
        // A null exchangeId is sent as an empty string rather than being dropped.
        replyExchangeWechatResult(agree, exchangeId.orEmpty())
    }

    suspend fun getUserRemarkList() = withContext(Dispatchers.IO) {
        getUserRemarkListResult()
    }

    suspend fun updateRemarks(notes: String, uid: Long) = withContext(Dispatchers.IO) {
        updateRemarksResult(notes, uid)
    }

    suspend fun getAuthRewardInfo() = withContext(Dispatchers.IO) {
        getAuthRewardInfoResult()
    }

    suspend fun appLaunch() = withContext(Dispatchers.IO) {
        appLaunchResult()
    }

    /**
     * Sends exactly the same request as appLaunch; no separate server-time call is made here.
     */
    suspend fun serverTime() = appLaunch()

    suspend fun bindInvitationCode(code: String) = withContext(Dispatchers.IO) {
        bindInvitationCodeResult(code)
    }

    suspend fun getBlackedUserList(page: Int) = withContext(Dispatchers.IO) {
        getBlackedUserListResult(page)
    }

    // 成功后同步本地的拉黑状态
    suspend fun blackUser(uid: Long, imAccId: String, type: Int): ApiResult<JBResponse<Any>> {
        val result = withContext(Dispatchers.IO) {
            // blackUserResult only logs imAccId; the server call itself sends uid and type.
            blackUserResult(uid, imAccId,type)
        }
        if (result is ApiResult.ApiSuccess){
            // Type 1 maps to black status 1, and any other type, for example 2, maps to 0. The
            // same value goes both to the ObjectBox record through BlackStatusCallback and into
            // UserBlackStatusEvent.
            val blackStatus = if (type == 1) 1 else 0
            // The record is looked up by imAccId, and the lookup is skipped when getUserInfoDao()
            // returns null. The event on the next line is posted either way, through EventPoster
            // rather than EventBus.
            ObjectBoxHelper.getUserInfoDao()?.getUserInfoAsync(imAccId, BlackStatusCallback(blackStatus))
            EventPoster.post(UserBlackStatusEvent(uid, imAccId, blackStatus))
        }
        // type is stored in result.value whether or not the call succeeded.
        result.value = type
        return result
    }

    suspend fun getVoiceCardTips() = withContext(Dispatchers.IO) {
        getVoiceCardTipsResult()
    }

    suspend fun getAllGreets() = withContext(Dispatchers.IO) {
        getAllGreetsResult()
    }

    /**
     * Callers that pass only page get pages of 40 entries.
     */
    suspend fun getIntimacyUserList(page: Int, pageSize: Int = 40) = withContext(Dispatchers.IO) {
        getIntimacyUserListResult(page, pageSize)
    }

    suspend fun deleteIntimacyUser(uid: Long) = withContext(Dispatchers.IO) {
        deleteIntimacyUserResult(uid)
    }

    suspend fun updateVideoShow(video: String, webPUrl: String, operation: String) =
        withContext(Dispatchers.IO) {
            updateVideoShowResult(video, webPUrl, operation)
        }

    suspend fun getHideOnlineStatusList() = withContext(Dispatchers.IO) {
        getHideOnlineStatusListResult()
    }

    suspend fun searchUser(keyword: String) = withContext(Dispatchers.IO) {
        searchUserResult(keyword)
    }

    suspend fun getUserBackpackList(type: Int) = withContext(Dispatchers.IO) {
        getUserBackpackListResult(type)
    }

    suspend fun getVideoCallButtonInfo(position: Int, uid: Long) =
        withContext(Dispatchers.IO) {
            getVideoCallButtonInfoResult(position, uid)
        }

    suspend fun visitUser(uid: Long, source: String) = withContext(Dispatchers.IO) {
        visitUserResult(uid, source)
    }

    suspend fun deleteAccount(uid: Long): ApiResult<JBResponse<Any>> {
        val result = withContext(Dispatchers.IO) {
            deleteAccountResult(uid)
        }
        if (result.isSuccess()){
            // Local logout runs only after the server reports success; a failed deletion leaves
            // the session as it was.
            AccountModel.onLogout(true, false)
        }
        return result
    }

    suspend fun checkCanSayHi(to: Long) = withContext(Dispatchers.IO) {
        checkCanSayHiResult(to)
    }

    suspend fun checkIsHideOnlineStatus(uid: Long) = withContext(Dispatchers.IO) {
        checkIsHideOnlineStatusResult(uid)
    }


    /**
     * 屏蔽用户
     */
    private suspend fun blackUserResult(uid: Long, imId: String, blackType: Int): ApiResult<JBResponse<Any>> {
            // Switches to Dispatchers.IO even though blackUser has already done so. The helper
            // therefore runs off the caller's thread no matter where it is called from.
            return withContext(Dispatchers.IO) {
                val result = NetCenter.safeApiCall {
                    NetCenter.getService(UserApi3::class.java).blackUser(uid, blackType)
                }
                // This log line is the only place imId is used.
                FMLog.info("UserRepositories", "blackUser uid=$uid, imId=$imId, type=$blackType, result=$result")
                result
            }
    }

    /**
     * 查询是否能打招呼
     */
    private suspend fun checkCanSayHiResult(uid: Long): ApiResult<JBResponse<CheckCanSayHiResp>> {
            return withContext(Dispatchers.IO) {
                val result = NetCenter.safeApiCall{ NetCenter.getService( UserApi3::class.java).checkCanSayHi(uid)}
                // Logs under the label checkCanGreet, not checkCanSayHi, which matters when
                // searching the logs.
                FMLog.info("UserRepositories", "checkCanGreet uid=$uid, result=$result")
                result
            }
    }

    /**
     * 查询是否可以交换微信号
     */
    private suspend fun checkExchangeWechatVisibleResult(toUid: Long): ApiResult<CheckExchangeWechatVisibleRsp> {
            return withContext(Dispatchers.IO) {
                // safePbApiCall gives an ApiResult of the response type itself with no JBResponse
                // wrapper, which matches the declared return type.
                val result = NetCenter.safePbApiCall {
                    NetCenter.getService(UserApi3::class.java)
                        .checkExchangeWechatVisible(
                            CheckExchangeWechatVisibleReq(toUid))
                }
                FMLog.info("UserRepositories", "checkExchangeWechatVisible uid=$toUid, result=$result")
                result
            }
    }

    /**
     * 查询用户是否隐藏了在线状态
     */
    private suspend fun checkIsHideOnlineStatusResult(toUid: Long): ApiResult<CheckIsHideOnlineStatusRsp> {
            return withContext(Dispatchers.IO) {
                // Uses the same unwrapped safePbApiCall path as checkExchangeWechatVisibleResult,
                // so the result holds CheckIsHideOnlineStatusRsp directly.
                val result = NetCenter.safePbApiCall {
                    NetCenter.getService(UserApi3::class.java)
                        .checkIsHideOnlineStatus(
                            CheckIsHideOnlineStatusReq(toUid))
                }
                FMLog.info("UserRepositories", "checkIsHideOnlineStatus toUid=$toUid, result=$result")
                result
            }
    }

    private suspend fun checkUserAuthResult(type: Int): ApiResult<JBResponse<CheckUserAuthResp>> {
            return withContext(Dispatchers.IO) {
                // The auth type is passed straight to checkAuthentication; the JBResponse-wrapped
                // result is logged and returned.
                val result = NetCenter.safeApiCall { NetCenter.getService(UserApi3::class.java).checkAuthentication(type) }
                FMLog.info("UserRepositories", "checkUserAuth type=$type, result=$result")
                result
            }
    }

    /**
     * Logs nothing. The CleanRedNumEvent for type 1 is posted by cleanRedNum after this returns,
     * not here.
     */
    private suspend fun cleanRedNumResult(type: Int): ApiResult<JBResponse<Any>> {
            return withContext(Dispatchers.IO) {
                NetCenter.safeApiCall {
                    NetCenter.getService(UserApi3::class.java).clearRedPointCount(type)
                }
            }
    }

    /**
     * This helper and the ones after it do not switch dispatchers themselves. They run on IO only
     * because their public callers wrap them in withContext(Dispatchers.IO).
     */
    private suspend fun getAllGreetsResult(): ApiResult<JBResponse<GetAllSayHiSettingsResp>> {
        val result = NetCenter.safeApiCall {
            NetCenter.getService(UserApi3::class.java).getAllSayHiSettings()
        }
        FMLog.instance.info("UserRepositories", "getAllGreets result=$result")
        return result
    }

    private suspend fun getAuthRewardInfoResult(): ApiResult<JBResponse<GetAuthRewardInfoResp>> {
        val result = NetCenter.safeApiCall {
            NetCenter.getService(UserApi3::class.java).getUserAuthReward()
        }
        FMLog.instance.info("UserRepositories", "getAuthRewardInfo result=$result")
        return result
    }

    private suspend fun getBatchSayHiUserListResult(auto: Boolean): ApiResult<JBResponse<GetBatchGreetListResp>> {
        val result = NetCenter.safeApiCall {
            // The isInit flag from getBatchSayHiUserList arrives here as auto. true is sent as 1
            // and false as 2, so no other value reaches the server.
            NetCenter.getService(UserApi3::class.java).getBatchSayHiUserList(if (auto) 1 else 2)
        }
        FMLog.instance.info("UserRepositories", "getBatchSayHiUserList auto=$auto, result=$result")
        return result
    }

    private suspend fun getCharmLevelInfoResult(): ApiResult<JBResponse<GetUserLevelInfoResp>> {
        val result = NetCenter.safeApiCall {
            NetCenter.getService(UserApi3::class.java).getCharmLevelInfo()
        }
        FMLog.instance.info("UserRepositories", "getCharmLevelInfo result=$result")
        return result
    }

    private suspend fun getBlackedUserListResult(page: Int): ApiResult<JBResponse<BlackUserListResp>> {
        val result = NetCenter.safeApiCall {
            NetCenter.getService(UserApi3::class.java).getBlackedUserList(page)
        }
        // The page number is forwarded unchanged and appears in the log next to the result, to
        // tell one page request from another.
        FMLog.instance.info("UserRepositories", "getBlackedUserList page=$page, result=$result")
        return result
    }

    companion object
}
