/*
 * Runs the invite page's three network requests, each launched in viewModelScope and posting its
 * ApiResult into its own LiveData for InviteInfoActivity to observe. The protocol request carries
 * the caller's share type back on its result so the page knows which share to open.
 */
package com.teltador.melnolia.me.invite.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.biz.mix.GetUserProtocolResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.invite.InviteRepositories
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteInfoResp
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteShareInfoResp
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import kotlinx.coroutines.launch

class InviteInfoVM : ViewModel() {

    private val mInviteRepo by lazy {
        InviteRepositories()
    }

    private val mMixRepo by lazy {
        MixRepositories()
    }

    /**
     * Each LiveData keeps only the latest result; assigning value directly works because
     * viewModelScope runs on the main thread.
     */
    val inviteInfoLiveData = MutableLiveData<ApiResult<JBResponse<GetInviteInfoResp>>>()

    val inviteShareInfoLiveData = MutableLiveData<ApiResult<JBResponse<GetInviteShareInfoResp>>>()

    val userProtocolLiveData = MutableLiveData<ApiResult<JBResponse<GetUserProtocolResp>>>()

    fun getInviteInfo() {
        viewModelScope.launch {
            inviteInfoLiveData.value = mInviteRepo.getInviteSummary()
        }
    }

    fun getInviteShareInfo() {
        viewModelScope.launch {
            inviteShareInfoLiveData.value = mInviteRepo.getInviteShareInfo()
        }
    }

    fun getUserProtocol(shareType: Int) {
        viewModelScope.launch {
            // 将分享类型附带在结果中，供页面继续处理
            userProtocolLiveData.value = mMixRepo.getUserProtocol(PROTOCOL_TYPE_INVITE).apply {
                value = shareType
            }
        }
    }

    companion object {
        private const val PROTOCOL_TYPE_INVITE = 1
    }

}
