/*
 * Backs a personal account screen. It loads upgrade info, check-in history, invite activity info,
 * banners and a profile-edit welfare flag into LiveData that the UI observes through getters. It
 * also builds a verification progress label from the cached user and the reward info. onResume
 * drives the routine refresh. The mutable fields authRewardInfo and hadFetchCheckInHistory carry
 * state between calls, so the label and the check-in cache depend on what earlier calls delivered.
 */
package com.teltador.melnolia.me

import app.account.AccountManager
import app.activity.ActivityStack
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerEntity
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.auth.GetAuthRewardInfoResp
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.dialog.RewardNotifyDialog
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiError
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiSuccess
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import com.teltador.melnolia.appbase.repositories.checkin.CheckInRepositories
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInHistoryResp
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteActInfoResp
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.welfare.WelfareRepositories
import com.teltador.melnolia.me.service.AdminExamineApi
import com.teltador.network.respon.HttpErrorRsp
import kotlinx.coroutines.launch
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp
import app.common.ResourceUtils
import app.result.ApiResponse
import app.result.ApiResultFactory
import app.result.DataResult as BooleanResult
import app.result.ResultCallback
import util.ext.isNotBlank
import toast.ToastUtil
import app.upgrade.UpgradeModel
import app.account2.AccountModel

class MeViewModel : ViewModel() {
    /**
     * Lazy delegates build each repository only on the first method that uses it.
     */
    private val mCheckInRepo: CheckInRepositories by lazy {
        CheckInRepositories()
    }
    private val mADRepositories: ADRepositories by lazy {
        ADRepositories()
    }
    private val mWelfareRepositories: WelfareRepositories by lazy {
        WelfareRepositories()
    }

    private val mUserRepo: UserRepositories by lazy {
        UserRepositories()
    }

    private val mLoginRepo: LoginRepositories by lazy {
        LoginRepositories()
    }

    private val checkInHistoryLiveData = MutableLiveData<UserCheckInHistoryResp>()
    private val userInfoLiveData = MutableLiveData<UserInfo>()
    private val inviteActInfoLiveData = MutableLiveData<GetInviteActInfoResp>()
    /**
     * The colour is a packed ARGB int, for example 0xff666666.toInt() for the fully verified case.
     */
    private val authProgressLiveData = MutableLiveData<Pair<String, Int>>()//第一值显示文案，第二为颜色值
    private val bannerListLiveData = MutableLiveData<List<BannerEntity>>()
    private val shouldRefreshLiveData = MutableLiveData<Boolean>()

    private val checkInResultLiveData = MutableLiveData<Boolean>()
    /**
     * A read-only view, so observers obtained through getCheckInResultData cannot set values.
     */
    private val checkInResultData: LiveData<Boolean> = checkInResultLiveData

    /**
     * Each value is built by ApiResultFactory.create from the response data, code and error.
     */
    private val upgradeInfoLiveData = MutableLiveData<BooleanResult<UpgradeInfoRsp, HttpErrorRsp>>()
    private val upgradeInfoData: LiveData<BooleanResult<UpgradeInfoRsp, HttpErrorRsp>> = upgradeInfoLiveData

    private val hasUserInfoEditWelfareLiveData = MutableLiveData<Boolean>()

    /**
     * Stays null until the AuthUtil callback in onResume delivers a value. While it is null no
     * reward is summed, so the label falls back to the pending count.
     */
    private var authRewardInfo: GetAuthRewardInfoResp? = null

    /**
     * Set only after a successful fetch with a non-null payload, so failed or empty loads are
     * retried on the next call.
     */
    private var hadFetchCheckInHistory = false

    fun checkUpgrade() {
        UpgradeModel.checkUpgrade(object :
            ResultCallback<ApiResponse<UpgradeInfoRsp>> {
            override fun onResult(
                data: ApiResponse<UpgradeInfoRsp>,
                error: HttpErrorRsp?
            ) {
                // A value is posted on every callback, including errors, so observers must inspect
                // the result.
                upgradeInfoLiveData.value =
                    ApiResultFactory.create(data.data, data.code, error)
            }
        })
    }

    /**
     * Counts four checks: avatar, ID, phone and bank card. It sums the rewards only for unfinished
     * checks. Example: avatar done, ID not done with idAuthRewardCoins 20, phone set, no card
     * gives finishCount 2, rewardCoins 20 and the label "奖励20金币".
     */
    fun updateAuthProgress() {
        // With no cached user nothing is posted and the previous label stays.
        val userInfo = AccountModel.getUserInfo() ?: return
        var rewardCoins = 0
        var rewardScore = 0
        var finishCount = 0
        if (userInfo.isAvatarAuth()) {
            ++finishCount
        } else {
            authRewardInfo?.apply {
                rewardCoins += avatarAuthRewardCoins
                rewardScore += avatarAuthRewardPoints
            }
        }
        // A null idAuthCert counts as not verified.
        if (userInfo.idAuthCert?.isAuth() == true) {
            ++finishCount
        } else {
            authRewardInfo?.apply {
                //身份证完成奖励
                rewardCoins += idAuthRewardCoins
                rewardScore += idAuthRewardPoints
            }
        }
        // An unfinished phone check adds coins only, never points.
        if (userInfo.phone.isNotBlank()) {
            ++finishCount
        } else {
            //phone 认证奖励加个金币
            authRewardInfo?.apply {
                rewardCoins += phoneAuthRewardCoins
            }
        }
        // The bank card counts toward completion but carries no reward.
        if (userInfo.bankCard.isNotBlank()) {
            ++finishCount
        }
        // finishCount can reach at most 4 here, so ">=" is true only when all four checks pass.
        val rt = if (finishCount >= 4) {//总共有4个认证
            "已认证" to 0xff666666.toInt()
        } else {
            // Coins win over points. Example: coins 0 and points 5 gives "奖励5积分". With neither, 1
            // done gives "3项待认证".
            when {
                rewardCoins > 0 -> "奖励${rewardCoins}金币" to ResourceUtils.getColor(R.color.app_color)
                rewardScore > 0 -> "奖励${rewardScore}积分" to ResourceUtils.getColor(R.color.app_color)
                else -> "${4 - finishCount}项待认证" to ResourceUtils.getColor(R.color.app_color)
            }
        }
        authProgressLiveData.value = rt
    }

    /**
     * After one success, unforced calls return at once, so onResume does not refetch. checkIn
     * passes true to bypass this.
     */
    fun getCheckInHistory(forceRefresh: Boolean = false) {
        FMLog.debug(
            "MeViewModel",
            "getCheckInHistory hadFetch=$hadFetchCheckInHistory, force=${forceRefresh}"
        )
        if (hadFetchCheckInHistory && !forceRefresh) {
            return
        }
        viewModelScope.launch {
            // Errors are only logged, and the existing LiveData value is kept.
            when (val rt = mCheckInRepo.getCheckInHistory()) {
                is ApiError -> {
                    val error = rt.error
                    FMLog.debug("MeViewModel", "getCheckInHistory error $error")
                }
                is ApiSuccess -> {
                    val data = rt.data
                    FMLog.debug("MeViewModel", "getCheckInHistory success")
                    // A null payload leaves the flag false and the LiveData unchanged.
                    data.data?.let {
                        hadFetchCheckInHistory = true
                        checkInHistoryLiveData.value = it
                    }
                }
            }
        }
    }

    fun getInviteActInfo(forceNet: Boolean = true) {
        FMLog.debug("MeViewModel", "getInviteActInfo ${forceNet}")
        // Each call launches a network request. Errors are logged, and a null payload keeps the
        // earlier value.
        viewModelScope.launch {
            val rsp = NetCenter.safeApiCall(apiCall = {
                NetCenter.getService(AdminExamineApi::class.java)
                    .getInviteActInfo()
            })
            when (rsp) {
                is ApiError -> {
                    val error = rsp.error
                    FMLog.error("MeViewModel", "getInviteActInfo failed=$error")
                }
                is ApiSuccess -> {
                    FMLog.info("MeViewModel", "getInviteActInfo onSuccess=${rsp.data.data}")
                    rsp.data.data?.let {
                        inviteActInfoLiveData.value = it
                    }
                }
            }
        }
    }

    fun getUserInfo() {
        // Posts the cached user at once so the screen fills before the network request.
        AccountModel.getUserInfo()?.apply {
            userInfoLiveData.value = this
        }
        viewModelScope.launch {
            // The return value of this request is discarded here.
            mUserRepo.getUserInfo(AccountManager.getUid(), "me")
        }
    }

    fun onResume(firstFetch: Boolean) {
        // Invite info is fetched here only on the first fetch, and only when nothing is cached
        // yet.
        if (firstFetch && inviteActInfoLiveData.value == null) {
            getInviteActInfo()
        }

        viewModelScope.launch {
            // An equal result, including null when nothing was stored, returns early. This skips
            // recomputing the label when the reward info has not changed.
            AuthUtil.getAuthRewordInfo { rtvo ->
                if (rtvo == authRewardInfo) {
                    return@getAuthRewordInfo
                }
                authRewardInfo = rtvo
                updateAuthProgress()
            }
        }
        // Not forced, so this is a no-op once history has loaded.
        getCheckInHistory()
        getBannerList()
        hasUserInfoEditWelfare()
    }

    fun showCheckInReward(checkInResp: RewardNotify) {
        // Without a current activity the reward is silently not shown.
        ActivityStack.getCurrentActivity()?.let {
            RewardNotifyDialog(it, checkInResp).show()
        }
    }

    fun checkIn() {
        viewModelScope.launch {
            // On failure it posts false and shows the server error message. On success it posts
            // true, forces a history reload and shows the reward dialog if a reward was returned.
            when (val rt = mCheckInRepo.checkIn()) {
                is ApiError -> {
                    checkInResultLiveData.value = false
                    val errorMsg = rt.error.errorMsg
                    ToastUtil.showMessage(errorMsg)
                }
                is ApiSuccess -> {
                    checkInResultLiveData.value = true
                    getCheckInHistory(true)
                    val rewardNotify = rt.data.data
                    rewardNotify?.let {
                        showCheckInReward(it)
                    }
                }
            }
        }
    }

    fun getBannerList() {
        viewModelScope.launch {
            // Anything other than success, and any null payload, leaves the current banner list in
            // place.
            when (val rt = mADRepositories.getBannerList(4)) {
                is ApiSuccess -> {
                    rt.data.data?.let {
                        bannerListLiveData.value = it
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object

    fun getCheckInResultData() = checkInResultData

    fun getUpgradeInfoData() = upgradeInfoData
    fun getCheckInHistoryLiveData() = checkInHistoryLiveData

    fun getUserInfoLiveData() = userInfoLiveData

    /**
     * Returns the verification progress label pair filled by updateAuthProgress.
     */
    fun getRewardLiveData() = authProgressLiveData

    fun getInviteActInfoLiveData() = inviteActInfoLiveData

    fun getBannerListLiveData() = bannerListLiveData

    fun getShouldRefreshLiveData() = shouldRefreshLiveData

    fun getHasUserInfoEditWelfareLiveData() = hasUserInfoEditWelfareLiveData

    fun hasUserInfoEditWelfare() {
        viewModelScope.launch {
            // Errors are ignored. On success the whole response data is posted as the flag.
            mWelfareRepositories.hasUserInfoEditWelfare().let { rt ->
                when (rt) {
                    is ApiError -> {

                    }
                    is ApiSuccess -> {
                        hasUserInfoEditWelfareLiveData.value = rt.data
                    }
                }
            }
        }
    }
}
