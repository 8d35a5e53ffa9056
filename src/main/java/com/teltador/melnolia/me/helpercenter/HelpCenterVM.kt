/*
 * Loads help center data into two LiveData fields. getHelpCenterInfo publishes every ApiResult,
 * failures included. loadBanners updates tabs only on success with non-null data, and otherwise
 * keeps the previous value. Both run in viewModelScope, so pending requests stop when the
 * ViewModel is cleared.
 */
package com.teltador.melnolia.me.helpercenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.setting.SettingRepositories
import app.banner.BannerEntity
import kotlinx.coroutines.launch
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import net.zalrelor.base.api.helpcenter.HelpCenterRsp

class HelpCenterVM : ViewModel() {
    companion object

    /**
     * Lazy creation builds the repository on the first getHelpCenterInfo call.
     */
    private val mSettingRepo: SettingRepositories by lazy { SettingRepositories() }
    val helpCenterInfo = MutableLiveData<ApiResult<HelpCenterRsp>>()
    val tabs = MutableLiveData<List<BannerEntity>>()

    fun getHelpCenterInfo() {
        viewModelScope.launch {
            val info = mSettingRepo.getHelpCenterInfo()
            helpCenterInfo.value = info
        }
    }

    fun loadBanners() {
        viewModelScope.launch {
            val rsp = ADRepositories().getBannerList(7)
            if (rsp is ApiResult.ApiSuccess) rsp.data.data?.let { tabs.value = it }
        }
    }

    fun clear() {

    }
}
