/*
 * Backs a user profile screen: each public method launches a coroutine in viewModelScope, calls a
 * repository or service, and publishes the outcome through one of the MutableLiveData fields for
 * the screen to observe. The uid field chooses the profile and must be set before any load method
 * runs. loadUserInfo caches the result in userInfo, which checkSameSex and refreshRelationship
 * read later. Many loads are skipped when uid equals the signed-in account, so the screen gets
 * different data for its own profile than for another user's.
 */
package com.teltador.melnolia.user.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserPictureUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentListResp
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.appbase.repositories.user.RelationRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.welfare.WelfareRepositories
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.checkCanSayHi2

import java.io.File

import kotlinx.coroutines.launch

import net.zalrelor.base.api.pay.GetGuardAngleResourceRsp
import net.zalrelor.base.api.userinfo.HideOnlineStatusRsp

import app.account.AccountManager
import app.account2.AccountModel
import app.misc.SincereVoiceCache
import app.download.FileDownloader
import app.download.FileDownloadListener
import toast.ToastUtil

class UserVM : ViewModel() {
    companion object {
        private const val TAG = "UserVM"
    }

    /**
     * Profile owner id; at its default of 0 every load would request user 0, so set it before
     * calling them.
     */
    var uid: Long = 0
    /**
     * Filled only by a successful loadUserInfo whose response has non-null data; null until then.
     */
    var userInfo: UserInfo? = null

    private val welfareRepo: WelfareRepositories by lazy { WelfareRepositories() }
    private val momentRepo: MomentRepositories by lazy { MomentRepositories() }
    private val userRepo: UserRepositories by lazy { UserRepositories() }

    private val relationRepo: RelationRepositories by lazy { RelationRepositories() }
    private val payRepo: PayRepositories by lazy { PayRepositories() }
    val userInfoResult: MutableLiveData<ApiResult<JBResponse<UserInfo>>> = MutableLiveData()
    /**
     * Plain field, not LiveData: observers are not told when loadHideOnlineStatus changes it.
     */
    var hideOnlineStatus = false
    val hideOnlineStatusResult = MutableLiveData<ApiResult<HideOnlineStatusRsp>>()
    /**
     * Guards loadUserInfo against overlapping requests. It is only touched on the main thread,
     * because viewModelScope runs on the main dispatcher.
     */
    private var loading = false

    fun blackUser(uid: Long, imId: String, blackType: Int) {
        viewModelScope.launch {
            // blackUserResult is declared further down, but all property initializers run at
            // construction, so it exists before any method can be called.
            blackUserResult.value = userRepo.blackUser(uid, imId, blackType)
        }
    }

    fun loadHideOnlineStatus() {
        // Skipped on one's own profile, so hideOnlineStatus stays false there.
        if (uid != AccountManager.uid) {
            viewModelScope.launch {
                val result = userRepo.checkIsHideOnlineStatus(uid)
                if (result is ApiResult.ApiSuccess) {
                    hideOnlineStatus = result.data.hide
                }
            }
        }
    }

    fun downloadSincereAudio(audioSincereUrl: String) {
        // With no cache path for this url, nothing is posted and observers of sincereAudioPath get
        // no update.
        val path = SincereVoiceCache.getAmrFilePath(audioSincereUrl) ?: return
        val file = File(path)
        // A cached file is reused and posted at once, so each url is downloaded at most once while
        // its file remains.
        if (file.exists()) {
            FMLog.debug(TAG, "sincere file exit and return")
            sincereAudioPath.value = file.absolutePath
            return
        }
        FileDownloader.download(audioSincereUrl, path, callback = object : FileDownloadListener {
            override fun onDownloadSuccess(data: FileDownloadData, url: String, savePath: String) {
                FMLog.debug(TAG, "sincere download success")
                sincereAudioPath.value = savePath
            }

            override fun onDownloadFailed(data: FileDownloadData, errorCode: Int) {
                FMLog.debug(TAG, "sincere download failed")
                // Failure posts null so observers can tell it apart from a path.
                sincereAudioPath.value = null
            }
        })
    }

    fun loadUserInfo() {
        // A second call while a request is in flight is dropped and does not queue a later reload.
        if (loading) {
            return
        }
        loading = true
        viewModelScope.launch {
            val result = userRepo.getUserInfo(uid, "user_info")
            if (result is ApiResult.ApiSuccess) {
                result.data.data?.let {
                    userInfo = it
                    // The sincere audio is fetched only when viewing another user.
                    if (!isSelf()) {
                        it.audioSincereUrl?.let {
                            downloadSincereAudio(it)
                        }
                    }
                }
            }
            // Posted on failure too, so observers must check the ApiResult type themselves. The
            // flag is cleared after posting, so a reload from an observer is still ignored.
            userInfoResult.value = result
            loading = false
        }
    }

    val userTags: MutableLiveData<GetUserTagsResp> = MutableLiveData()

    fun loadUserStatus() {
        if (uid != AccountManager.uid) {
            viewModelScope.launch {
                val result = userRepo.getUserStatus(uid, 1)
                if (result is ApiResult.ApiSuccess) {
                    result.data.data?.let {
                        userStatusResult.value = it
                    }
                }
            }
        }
    }

    fun checkSameSex(showTip: Boolean = true): Boolean {
        // isSelf makes this false on one's own profile. Example: viewing another user whose sex
        // matches the account's gives true, and a toast is shown unless showTip is false.
        val same = AccountModel.userInfo?.sex == userInfo?.sex && !isSelf()
        if (same && showTip) {
            ToastUtil.showToast(R.string.same_sex_unsupport_tips)
        }
        return same
    }

    val sayHiResult: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()
    val deleteMomentResult: MutableLiveData<ApiResult<JBResponse<Any>>> = MutableLiveData()
    val momentList: MutableLiveData<MomentListResp> = MutableLiveData()
    val sincereAudioPath = MutableLiveData<String?>()
    val uploadPhotosResult: MutableLiveData<ApiResult<JBResponse<UserPictureUpdateResp>>> =
        MutableLiveData()
    val userStatusResult =
        MutableLiveData<UserCheckStatus>()

    val hasWelfareResult = MutableLiveData<Boolean>()
    fun sayHi(act: BaseNativeActivity, user: UserInfo) {
        // Users who allow private chat open the chat screen straight away. Otherwise the
        // activity's loading indicator is shown and sayHiResult receives the check result.
        if (user.canPrivateChat) {
            Axis.getService(IMessageApiService::class.java)
                .toChat(act, user.uid, user.imAccId, user)
        } else {
            act.showLoading()
            viewModelScope.launch {
                sayHiResult.value =
                    Axis.getService(IUserApiService::class.java)
                        .checkCanSayHi2(user.uid, user.imAccId, user)
            }
        }
    }

    fun refreshRelationship() {
        // With nothing cached, this loads the profile instead; the relationship update runs only
        // on a later call, once userInfo is set.
        if (userInfo == null) {
            loadUserInfo()
        } else {
            viewModelScope.launch {
                relationRepo.updateRelationship(userInfo!!)
            }
        }
    }

    fun uploadPhotos(pictures: List<String>) {
        viewModelScope.launch {
            // The "add" action sends only the listed pictures; the result goes to
            // uploadPhotosResult.
            uploadPhotosResult.value = userRepo.updateUserPictures("add", pictures)
        }
    }

    /**
     * Uses its own uid argument, not the uid field.
     */
    fun visitUser(uid: Long) {
        // visiting one's own page is not reported
        if (uid == AccountManager.uid) {
            return
        }
        viewModelScope.launch {
            userRepo.visitUser(uid, "user_info")
        }
    }

    fun isSelf(): Boolean {
        return uid == AccountManager.uid
    }

    fun deleteMoment(id: Long) {
        viewModelScope.launch {
            deleteMomentResult.value = momentRepo.deleteMoment(id)
        }
    }

    fun loadMomentList() {
        viewModelScope.launch {
            // Only successful responses with non-null data reach momentList; failures leave the
            // previous list in place.
            val result = momentRepo.getMomentList(3, uid, 1, "")
            if (result is ApiResult.ApiSuccess) {
                result.data.data?.let {
                    momentList.value = it
                }
            }
        }
    }

    fun loadUserSelectedTags() {
        viewModelScope.launch {
            // Like the other loaders, it posts only on success with non-null data, so a failed
            // request sends observers no signal.
            val reqResult = userRepo.getUserTags(uid, 0)
            if (reqResult is ApiResult.ApiSuccess) {
                reqResult.data.data?.let {
                    userTags.value = it
                }
            }
        }
    }

    fun loadVideoCallButtonInfo() {
        viewModelScope.launch {
            val result =
                userRepo.getVideoCallButtonInfo(0, uid)
            if (result is ApiResult.ApiSuccess) {
                result.data.data?.let {
                    videoCallButtonResult.value = it
                }
            }
        }
    }

    fun checkUserInfoEditWelfare() {
        viewModelScope.launch {
            val result = welfareRepo.hasUserInfoEditWelfare()
            if (result is ApiResult.ApiSuccess) {
                // The Boolean payload is posted as is. A failed request posts nothing, so
                // hasWelfareResult keeps its last value.
                hasWelfareResult.value = result.data
            }
        }
    }

    val videoCallButtonResult: MutableLiveData<VideoCallButtonInfo> = MutableLiveData()
    val blackUserResult: MutableLiveData<ApiResult<JBResponse<Any>>> = MutableLiveData()

    fun updateHideOnlineStatus(uid: Long, hide: Boolean) {
        viewModelScope.launch {
            val result = userRepo.hideOnlineStatus(uid, hide)
            // carry the requested state along with the result
            result.value = hide
            // Posted whether or not the call succeeded. It does not update the hideOnlineStatus
            // field, so observers must read the carried value.
            hideOnlineStatusResult.value = result
        }
    }

    val guardAngleResult = MutableLiveData<GetGuardAngleResourceRsp>()
}
