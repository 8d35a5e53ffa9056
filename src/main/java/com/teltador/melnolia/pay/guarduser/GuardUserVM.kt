/*
 * Holds the state for a pay screen that buys a guard package for a target user.
 * getGuardAngelPackage loads the package list, guard tips and pay channels in that order, caching
 * each result so later calls only fetch what is still null. guardUser then either hands the
 * purchase to gotoMiniProgram or buys directly and passes the returned params to payWithChannel.
 * When the mini-program flow comes back, rescheduleCheckOrder refreshes the guard tips once.
 */
package com.teltador.melnolia.pay.guarduser

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp
import com.teltador.melnolia.pay.PayBaseVM
import com.teltador.melnolia.pay.R
import kotlinx.coroutines.launch
import net.zalrelor.base.api.pay.ERechargeType
import net.zalrelor.base.api.pay.ERetCode
import net.zalrelor.base.api.pay.GetGuardAngelPackageRsp
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoRsp
import net.zalrelor.base.api.pay.GetGuardTipsRsp

class GuardUserVM : PayBaseVM() {

    /**
     * Package and channel responses are cached here; null means not yet loaded, and
     * getGuardAngelPackage skips the request when these are non-null.
     */
    var anglePackage: GetGuardAngelPackageRsp? = null
    var channelList: PayChannelListResp? = null

    /**
     * Starts from the saved agreement flag and falls back to false when nothing is stored.
     */
    val agreementChecked: MutableState<Boolean> = mutableStateOf(
        CommonDBCache.getBoolean(R.string.db_guard_user_agreement_checked, false)
    )
    val goodsId: MutableState<String?> = mutableStateOf(null)
    val floatingInfo: MutableState<GetGuardAngleFloatingInfoRsp?> = mutableStateOf(null)
    /**
     * A null value means the tips have not loaded successfully, which makes getGuardAngelPackage
     * request them again.
     */
    var guardTipsState: MutableState<GetGuardTipsRsp?> = mutableStateOf(null)

    var toUid: Long = 0
    var pendingUpdate = false

    /**
     * pendingUpdate is set only by the mini-program branch of guardUser, so the tips refresh runs
     * once per such purchase and is silent.
     */
    override fun rescheduleCheckOrder() {
        super.rescheduleCheckOrder()
        if (pendingUpdate) {
            pendingUpdate = false
            updateGuardTips(toUid)
        }
    }

    /**
     * Any failed step shows the error and ends the coroutine, so later steps do not run and
     * loading is hidden by showError.
     */
    fun getGuardAngelPackage(toUid: Long) {
        showLoading()
        viewModelScope.launch {
            if (anglePackage == null) {
                val packageResult = payRepositories.getGuardAngelPackage()
                if (packageResult is ApiResult.ApiSuccess) {
                    if (packageResult.data.result?.errcode?.toInt() == ERetCode.RET_OK.value) {
                        anglePackage = packageResult.data
                        // The first package's goods_id becomes the default selection and stays
                        // null if the list is empty.
                        goodsId.value = anglePackage?.list?.firstOrNull()?.goods_id
                    } else {
                        packageResult.data.result?.let {
                            showError(ErrorInfo(it.errcode.toInt(), it.errmsg))
                            return@launch
                        }
                    }
                } else if (packageResult is ApiResult.ApiError) {
                    showError(packageResult.error)
                    return@launch
                }
            }
            if (guardTipsState.value == null) {
                // Tips are requested non-silently here so a failure is shown to the user before
                // the load stops.
                if (!getGuardTips(toUid, false)) {
                    return@launch
                }
            }
            if (channelList == null) {
                val channelResult = payRepositories.getPayChannelList()
                if (channelResult is ApiResult.ApiSuccess) {
                    channelList = channelResult.data.data
                    // The first channel is preselected, and guardUser reads this selection.
                    channelInfoState.value = channelList?.list?.firstOrNull()
                } else if (channelResult is ApiResult.ApiError) {
                    showError(channelResult.error)
                    return@launch
                }
            }
            hideLoading()
            pageState.value = UiState.Loading
        }
    }

    /**
     * Returns true only when the call succeeds and errcode equals RET_OK. In silent mode a failure
     * still returns false but shows nothing.
     */
    suspend fun getGuardTips(toUid: Long, silent: Boolean): Boolean {
        val tipsResult = payRepositories.getGuardTips(toUid)
        if (tipsResult is ApiResult.ApiSuccess) {
            if (tipsResult.data.result?.errcode?.toInt() == ERetCode.RET_OK.value) {
                guardTipsState.value = tipsResult.data
                return true
            } else {
                if (!silent) {
                    tipsResult.data.result?.let { showError(ErrorInfo(it.errcode.toInt(), it.errmsg)) }
                }
            }
        } else if (tipsResult is ApiResult.ApiError) {
            if (!silent) {
                showError(tipsResult.error)
            }
        }
        return false
    }

    /**
     * Does nothing unless both a channel and a goods id are selected.
     */
    fun guardUser(toUid: Long) {
        val selectedChannel = channelInfoState.value ?: return
        val selectedGoodsId = goodsId.value ?: return
        // Channel type 18 goes through the shared pay flow; guard tips are refreshed once it returns
        if (selectedChannel.channelType == 18) {
            // Set before leaving the screen so that rescheduleCheckOrder refreshes the tips when
            // the flow returns.
            this.pendingUpdate = true
            gotoMiniProgram(
                ERechargeType.RT_GUARD_ANGLE.value,
                selectedChannel,
                selectedGoodsId,
                "guard_user",
                targetUid = this.toUid
            )
            return
        }
        showLoading()
        viewModelScope.launch {
            // If the response carries no params, loading is hidden and no payment starts.
            val buyResult = payRepositories.buyGuardAngel(toUid, selectedChannel.channelId.toLong(), selectedGoodsId, "")
            if (buyResult is ApiResult.ApiSuccess) {
                buyResult.data.params?.let {
                    payWithChannel(selectedChannel, it)
                } ?: hideLoading()
            } else if (buyResult is ApiResult.ApiError) {
                // Unlike showError, this keeps the page state unchanged and only sets the message.
                errorMessage.value = buyResult.error.msg
                hideLoading()
            }
        }
    }

    companion object

    /**
     * Also switches the page to UiState.Error, so the screen leaves its normal content.
     */
    fun showError(error: ErrorInfo) {
        hideLoading()
        errorMessage.value = error.msg
        pageState.value = UiState.Error()
    }

    /**
     * Failures are ignored, and floatingInfo keeps its previous value.
     */
    fun getGuardAngleFloatingInfo() {
        viewModelScope.launch {
            val infoResult = payRepositories.getGuardAngleFloatingInfo()
            if (infoResult is ApiResult.ApiSuccess) {
                if (infoResult.data.result?.errcode?.toInt() == ERetCode.RET_OK.value) {
                    floatingInfo.value = infoResult.data
                }
            }
        }
    }

    /**
     * Runs in the background and discards the result, so errors never reach the user.
     */
    fun updateGuardTips(toUid: Long) {
        viewModelScope.launch {
            getGuardTips(toUid, true)
        }
    }
}
