/*
 * Runs settings actions through the login, user, mix and call repositories and UserConfigModel,
 * publishing each outcome to a LiveData the screen observes. Sign-out, the examine check and
 * fast-call pair reads and writes run as viewModelScope coroutines and stop if the view model is
 * cleared. A config toggle goes through UserConfigModel and always ends by reloading the config
 * list, whether or not the toggle succeeded.
 */
package com.teltador.melnolia.me.setting

import app.result.ResultCallback2
import app.account.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairInfoResp
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.network.respon.HttpErrorRsp
import kotlinx.coroutines.launch
import toast.ToastUtil
import app.userconfig.UserConfigModel

class SettingViewModel : ViewModel() {

    private val mLoginRepo: LoginRepositories by lazy { LoginRepositories() }
    private val mUserRepo: UserRepositories by lazy { UserRepositories() }
    private val mMixRepo: MixRepositories by lazy { MixRepositories() }
    private val mCallRepo: CallRepositories by lazy { CallRepositories() }

    val signOutResult = MutableLiveData<Boolean>()
    val userConfigList = MutableLiveData<List<UserConfigInfo>>()
    val examineResult = MutableLiveData<Boolean>()
    val fastCallPairInfoResult = MutableLiveData<ApiResult<JBResponse<GetFastCallPairInfoResp>>>()
    val fastCallStatusResult = MutableLiveData<ApiResult<JBResponse<Any?>>>()
    val errorMessage = MutableLiveData<HttpErrorRsp>()

    fun fetchUserConfig(toast: Boolean = false) {
        UserConfigModel.loadUserConfigs(toast, object : ResultCallback2<Boolean, List<UserConfigInfo>> {
            override fun onResult(status: Boolean, data: List<UserConfigInfo>?, rsp: HttpErrorRsp?) {
                // Null data is turned into an empty list so observers never receive null; status
                // and rsp are ignored here.
                userConfigList.value = data ?: emptyList()
            }
        })
    }

    fun signOut() {
        FMLog.instance.info("SettingViewModel", "signOut")
        viewModelScope.launch {
            val result = mLoginRepo.signOut(AccountManager.getUid())
            // Only the success flag is published; any error detail in the result is dropped.
            signOutResult.value = result.isSuccess()
        }
    }

    fun updateSetting(key: String, sc: Boolean) {
        UserConfigModel.setUserConfigSwitch(key, sc) { success, needRefresh, err ->
            if (!success) {
                // A fixed fallback text is shown when the error or its message is null.
                ToastUtil.showText(err?.message ?: "设置失败，请重试！")
            }
            // The reload runs after success too, and needRefresh is passed on as the toast flag of
            // fetchUserConfig.
            fetchUserConfig(needRefresh)
        }
    }

    fun checkIsExamine() {
        viewModelScope.launch {
            val resp = mMixRepo.isExamine()
            examineResult.value = resp
        }
    }

    fun getFastCallPairInfo() {
        viewModelScope.launch {
            val result = mCallRepo.getFastCallPairInfo()
            fastCallPairInfoResult.value = result
        }
    }

    fun setFastCallPairStatus(enable: Boolean) {
        viewModelScope.launch {
            // The Boolean is sent as 1 for enable and 0 for disable.
            val resp = mCallRepo.setFastCallPairStatus(if (enable) 1 else 0)
            // The requested state is written into the result's value before publishing, so
            // observers can read which state was asked for.
            resp.value = enable

            fastCallStatusResult.value = resp
        }
    }

    companion object
}
